package app.home

internal class SeriesRefresher(
    private val controller: HomeViewModel,
    private val seriesId: Int,
) {
    suspend fun refresh() {
        val content = controller.container.contentRepository.fetchByCategory(seriesId) ?: return

        // Episodes are saved in season order, and seasons without episodes add nothing.
        controller.container.progressRepository.saveEpisodes(seriesId, content.info.name, content.seasons.flatMap { content.episodes[it.number].orEmpty() }, true)
        controller.container.progressRepository.updateEpisodeProgress("series:$seriesId")
        controller.container.torriVelSync.addSeriesToList(seriesId)

        // Forced so the home screen shows the saved episodes.
        controller.refreshIfStale(force = true)
    }
}
