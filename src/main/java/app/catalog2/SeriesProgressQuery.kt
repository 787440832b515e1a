package app.catalog2

internal class SeriesProgressQuery(private val progress: ProgressRepository, private val repository: CatalogRepository) {
    // Watched shows whose last update (in seconds) is newer than the last time they were watched (in millis).
    suspend operator fun invoke(): Page<Any> {
        val seriesIds = progress.progressDao.getWatchedSeriesIdsByRecency(progress.profileId)
        // For a repeated seriesId, the last row's lastWatched wins.
        val watchStart = seriesIds.associate { row -> row.seriesId to row.lastWatched }
        // No watched series gives an empty page without querying the catalog.
        if (watchStart.isEmpty()) return Page("")
        val series = repository.contentDao.getSeriesByIds(watchStart.keys.toList())
        val fresh = series.filter { show ->
            val cutoff = watchStart[show.seriesId] ?: Long.MAX_VALUE
            // Seconds times 1000 become millis, so 1700 s is 1700000 ms; zero is excluded.
            show.lastModified > 0L && show.lastModified * 1000L > cutoff
        }.sortedByDescending { show -> show.lastModified }
        return Page("", items = fresh)
    }
}
