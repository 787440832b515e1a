/*
 * Rebuilds the stored catalogue: each kind's categories are replaced, then all movies and then all
 * series are deleted and reinserted by streaming their files through per-item callbacks. Category
 * id-to-name maps are built once for those callbacks. Each batch list is shared between its
 * callback and the final leftover insert. Each table's column indexes are dropped around its bulk
 * insert.
 */
package app.catalog2

import app.core.DiagLog
import app.core.getString
import app.database.MovieEntity
import app.database.SeriesEntity
import app.xtream.ApiClient
import kotlinx.serialization.json.JsonObject
import java.io.File

internal class CatalogueRefresher(
    private val repository: CatalogRepository,
    private val movieCategories: List<JsonObject>,
    private val seriesCategories: List<JsonObject>,
    private val movieFileStore: File,
    private val seriesFileStore: File
) {
    suspend fun run() {
        val catalog = ApiClient.streamReader
        val contentDao = repository.contentDao
        // Categories for each kind are cleared before insert. parseCategory may return null, and
        // such entries are skipped, while index still counts their position in the source list.
        contentDao.deleteCategories("movie")
        contentDao.insertCategories(movieCategories.mapIndexedNotNull{ index, obj -> repository.parseCategory("movie", index, obj) })
        contentDao.deleteCategories("series")
        contentDao.insertCategories(seriesCategories.mapIndexedNotNull{ index, obj -> repository.parseCategory("series", index, obj) })
        val movieCategoryNames = movieCategories.categoryNameMap()
        val seriesCategoryNames = seriesCategories.categoryNameMap()
        contentDao.deleteAllMovies()
        // Indexes are dropped during the bulk insert and rebuilt afterwards
        withIndexesDropped("movies", listOf("categoryId", "groupKey", "added", "searchKey", "tmdbId")) {
            // Sized to BATCH_SIZE so it need not grow before a flush; whatever the callback has
            // not inserted when parsing ends is inserted on the next line.
            val movieBatch = ArrayList<MovieEntity>(BATCH_SIZE)
            movieFileStore.inputStream().use { input -> catalog.parseStream(stream = input, output = { repository.streamBatchParser(it, movieCategoryNames, movieBatch) }) }
            if (movieBatch.isNotEmpty()) contentDao.insertMovies(movieBatch)
        }
        // Elapsed time counts from refreshStartedAt, so the series figure below includes the movie
        // phase.
        DiagLog.log("catalogue", "Films enregistrés (${(System.currentTimeMillis() - repository.refreshStartedAt) / 1000} s)")
        contentDao.deleteAllSeries()
        withIndexesDropped("series", listOf("categoryId", "groupKey", "lastModified", "searchKey", "tmdbId")) {
            val seriesBatch = ArrayList<SeriesEntity>(BATCH_SIZE)
            // use closes the file even if parsing throws, and withIndexesDropped then still
            // recreates the indexes.
            seriesFileStore.inputStream().use { input -> catalog.parseStream(stream = input, output = SeriesItemHandler(repository, seriesCategoryNames, seriesBatch)) }
            if (seriesBatch.isNotEmpty()) contentDao.insertSeries(seriesBatch)
        }
        DiagLog.log("catalogue", "Séries enregistrées (${(System.currentTimeMillis() - repository.refreshStartedAt) / 1000} s)")
    }

    /** Drops [table]'s indexes on [columns] while [insert] runs, and recreates them after it, failed or not. */
    private inline fun withIndexesDropped(table: String, columns: List<String>, insert: () -> Unit) {
        val db = repository.database.openHelper.writableDatabase
        // Index names follow index_<table>_<column>, such as index_movies_tmdbId; IF EXISTS makes
        // an absent index harmless.
        columns.forEach { column -> db.execSQL("DROP INDEX IF EXISTS `index_${table}_$column`") }
        try {
            insert()
        } finally {
            columns.forEach { column -> db.execSQL("CREATE INDEX IF NOT EXISTS `index_${table}_$column` ON `$table` (`$column`)") }
        }
    }

    companion object {
        const val BATCH_SIZE = 500

        /**
         * A capacity of n / 0.75 + 1 keeps n entries below the default load factor, never less
         * than 16; for example, 100 categories give 134.
         */
        private fun List<JsonObject>.categoryNameMap(): Map<String?, String> = buildMap(capacity = (this.size / 0.75f + 1f).toInt().coerceAtLeast(16)) {
            // Missing ids or names become empty strings and a repeated id keeps the last name, so
            // no key is ever null and a null lookup finds nothing.
            this@categoryNameMap.forEach { obj -> this[obj.getString("category_id") ?: ""] = obj.getString("category_name") ?: "" }
        }
    }
}
