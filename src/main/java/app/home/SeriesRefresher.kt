/*
 * Saves every season's episodes to the playback tracker, marks the series watched, adds it to the
 * remote list, then forces a refresh; stops early if info is null.
 */
package app.home

internal class SeriesRefresher(
    private val controller: HomeViewModel,
    private val seriesId: Int,
) {
    suspend fun refresh() {
        val content = controller.container.contentRepository.getSeriesInfo(seriesId) ?: return

        controller.container.playbackTracker.saveEpisodes(seriesId, content.series.title, content.seasons.flatMap { content.episodesBySeason[it.number].orEmpty() }, true)
        controller.container.playbackTracker.markWatched("series:$seriesId")
        controller.container.torriVelSync.addSeriesToList(seriesId)

        controller.refreshIfStale(force = true)
    }
}
