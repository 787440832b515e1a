/*
 * Converts each parsed series object into a SeriesEntity appended to the shared batch, inserting
 * and clearing the batch once it reaches BATCH_SIZE; the caller inserts whatever remains.
 */
package app.catalog2

import app.core.getBackdropPath
import app.core.getDouble
import app.core.getInt
import app.core.getLong
import app.core.getString
import app.core.QualityDetector
import app.core.TitleParser
import app.database.SeriesEntity
import kotlinx.serialization.json.JsonObject

internal class SeriesItemHandler(
    private val repository: CatalogRepository,
    private val categoryNames: Map<String?, String>,
    private val batch: ArrayList<SeriesEntity>
) : suspend (JsonObject) -> Unit {
    override suspend fun invoke(obj: JsonObject) {
        // Objects without an integer series_id, or without both name and title, are skipped.
        val seriesId = obj.getInt("series_id") ?: return
        val rawName = obj.getString("name") ?: obj.getString("title") ?: return
        val parsed = TitleParser.parseTitle(rawName)
        // Falls back to the first four characters of a date field, so "2019-05-02" gives 2019;
        // non-numeric text gives null.
        val year = parsed.year ?: (obj.getString("releaseDate") ?: obj.getString("release_date") ?: obj.getString("year"))?.take(4)?.toIntOrNull()
        batch.add(
            SeriesEntity(
                seriesId,
                rawName,
                parsed.display,
                year,
                parsed.searchKey,
                parsed.groupKey,
                obj.getString("cover"),
                obj.getBackdropPath(),
                obj.getString("plot"),
                obj.getString("genre"),
                obj.getDouble("rating")?.takeIf { r -> r > 0.0 }
                    ?: obj.getDouble("rating_5based")?.takeIf { r -> r > 0.0 }?.times(2),
                obj.getString("category_id"),
                obj.getLong("last_modified") ?: 0L,
                obj.getString("tmdb") ?: obj.getString("tmdb_id"),
                parsed.tags.joinToString(" "),
                QualityDetector.qualityScore(rawName, categoryNames[obj.getString("category_id")])
            )
        )
        // The batch is cleared after insertion so later flushes and the caller's leftover insert
        // do not write these rows again.
        if (batch.size >= CatalogueRefresher.Companion.BATCH_SIZE) {
            repository.contentDao.insertSeries(batch)
            batch.clear()
        }
    }
}
