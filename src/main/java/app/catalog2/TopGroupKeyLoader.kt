/*
 * Builds a catalog row of top-rated titles. A mediaType of "movie" uses movie group keys at a 7.3
 * threshold, and any other value uses series keys at 7.5. The keys are resolved to entities that
 * fill the matching list of the row, and the other list stays empty.
 */
package app.catalog2

internal object TopGroupKeyLoader {
    suspend fun load(
        mediaType: String,
        repository: CatalogRepository,
        categoryIds: List<String>,
        limit: Int = 40,
    ): CatalogRow {
        val isMovies = mediaType == "movie"
        // Highest rated group keys outside the given categories, from the given minimum rating
        val averagedKeys = if (isMovies) {
            repository.contentDao.topRatedMovieGroupKeys(7.3, categoryIds, limit)
        } else {
            repository.contentDao.topRatedSeriesGroupKeys(7.5, categoryIds, limit)
        }
        return if (isMovies) {
            CatalogRow(repository.getMoviesByGroupKeys(averagedKeys), emptyList<Any>(), "")
        } else {
            CatalogRow(emptyList<Any>(), repository.getSeriesByGroupKeys(averagedKeys), "")
        }
    }
}
