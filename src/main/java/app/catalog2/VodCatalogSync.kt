/*
 * Replaces the movie catalog from an M3U reader. It deletes all movies and parses the playlist
 * through a MovieCollector into a shared batch and genre map. It then flushes the remainder,
 * rewrites the movie categories from the map, and clears the series data.
 */
package app.catalog2

import app.database.CategoryEntity
import app.database.MovieEntity
import app.catalog.CatalogReader
import java.io.BufferedReader
import kotlin.jvm.internal.Ref

/**
 * Syncs VOD content from an M3U playlist to the content DAO
 */
class VodCatalogSync(
    private val repository: CatalogRepository,
    private val reader: BufferedReader,
    private val movieCategories: LinkedHashMap<String, String>
) {

    suspend fun syncMovies() {
        repository.contentDao.deleteAllMovies()

        val batch = ArrayList<MovieEntity>(500)
        // Movie ids start at 1 and go up by one for each accepted entry.
        val idCounter = Ref.IntRef().apply { element = 1 }

        CatalogReader.parseStream(
            reader,
            MovieCollector(movieCategories, batch, idCounter, repository)::invoke
        )

        // Final flush
        if (batch.isNotEmpty()) {
            repository.contentDao.insertMovies(batch)
        }

        // Replace movie categories
        repository.contentDao.deleteCategories("movie")
        // The LinkedHashMap keeps genres in first-seen order, so the index follows that order. The
        // category id is the group id (such as "m3u0"), and the name is the genre.
        val catList = movieCategories.entries.mapIndexed { index, entry ->
            CategoryEntity(
                index,
                "movie:${entry.value}",
                "movie",
                entry.value,
                entry.key
            )
        }
        repository.contentDao.insertCategories(catList)

        // Series and their categories are cleared here and not refilled.
        repository.contentDao.deleteAllSeries()
        repository.contentDao.deleteCategories("series")
    }
}
