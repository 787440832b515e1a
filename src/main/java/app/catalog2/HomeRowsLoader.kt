/*
 * Builds a catalog row from up to 40 newest group keys for each requested content type, fetched
 * with the minimum quality and then resolved to full movie or series entities through the
 * repository.
 */
package app.catalog2

import app.database.MovieEntity
import app.database.SeriesEntity

class HomeRowsLoader(
    private val types: Set<String>,
    private val repository: CatalogRepository,
    private val minQuality: Int
) {
    private val limit = 40
    suspend fun load(): CatalogRow {
        var movies: List<MovieEntity> = emptyList()
        var series: List<SeriesEntity> = emptyList()

        // A type missing from types keeps an empty list.
        if ("movie" in types) {
            val keys = repository.contentDao.getMovieGroupKeysByNewness(minQuality, limit)
            movies = repository.getMoviesByGroupKeys(keys)
        }
        if ("series" in types) {
            val keys = repository.contentDao.getSeriesGroupKeysByNewness(minQuality, limit)
            series = repository.getSeriesByGroupKeys(keys)
        }
        return CatalogRow(movies, series, "")
    }
}
