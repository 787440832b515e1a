/*
 * Builds a recommendation row from (type, id) pairs: "movie" and "tv" ids are split out, and pairs
 * of any other type are ignored. Matching groups are looked up, sorted by RankComparator using
 * each id's position in the input, cut to limit group keys, then resolved to entities with an
 * empty title.
 */
package app.catalog2

/**
 * Page de recommandations : films et séries rangés séparément dans l'ordre des
 * identifiants reçus, chaque liste étant limitée à [limit] groupes.
 */
class RecommendationGroupsBuilder(
    private val items: List<Pair<String, String>>,
    private val repository: CatalogRepository,
    private val limit: Int,
) {
    suspend fun build(): CatalogRow {
        // distinct keeps the first occurrence, so ids a, b, a give positions a=0 and b=1.
        val orderedMovie = items.filter { it.first == "movie" }.map { it.second }.distinct()
        val orderedSeries = items.filter { it.first == "tv" }.map { it.second }.distinct()

        // An empty id list skips the database query.
        val movieGroups = if (orderedMovie.isEmpty()) emptyList()
        else repository.contentDao.getMovieGroupsByTmdbIds(orderedMovie)
        val seriesGroups = if (orderedSeries.isEmpty()) emptyList()
        else repository.contentDao.getSeriesGroupsByTmdbIds(orderedSeries)

        val movieIdxMap = orderedMovie.withIndex().associate { (i, id) -> id to i }
        val seriesIdxMap = orderedSeries.withIndex().associate { (i, id) -> id to i }
        // take runs after sorting, so limit keeps the best-ranked groups.
        val movieKeys = movieGroups.sortedWith(RankComparator(movieIdxMap, 0))
            .map { it.groupKey }.take(limit)
        val seriesKeys = seriesGroups.sortedWith(RankComparator(seriesIdxMap, 1))
            .map { it.groupKey }.take(limit)

        return CatalogRow(
            repository.getMoviesByGroupKeys(movieKeys),
            repository.getSeriesByGroupKeys(seriesKeys),
            "",
        )
    }
}
