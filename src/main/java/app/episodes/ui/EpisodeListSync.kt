package app.episodes.ui

import app.actions.AppContainer
import app.catalog2.Episode
import app.catalog2.SeriesDetail

internal suspend fun EpisodeListSync(
    repository: AppContainer,
    selectionSource: SeriesDetail,
    items: List<Episode>,
    shouldReplace: Boolean,
) {
    repository.playbackTracker.saveEpisodes(selectionSource.series.seriesId, selectionSource.series.title, items, shouldReplace)
    // Each episode is sent with shouldReplace as its watched state, one at a time. An empty list
    // makes no sync calls.
    items.forEach { episode ->
        repository.torriVelSync.updateEpisodeWatched(selectionSource.series.seriesId, episode.season, episode.number, shouldReplace, false)
    }
}
