package app.episodes.ui

import app.actions.AppContainer
import app.catalog2.Episode
import app.catalog2.SeriesDetail

internal suspend fun EpisodeSyncDispatcher(
    repository: AppContainer,
    selectionSource: SeriesDetail,
    items: List<Episode>,
    forceSync: Boolean,
    browsingIndex: Episode,
    shouldReplace: Boolean,
) {
    val key = selectionSource.series.title
    // forceSync drives both the finished flag here and the bulk mark in the sync call below.
    repository.playbackTracker.saveEpisodes(selectionSource.series.seriesId, key, items, forceSync)
    // Only browsingIndex is reported, with shouldReplace as its watched state.
    repository.homeViewModel.updateEpisodeWatched(selectionSource.series.seriesId, browsingIndex.season, browsingIndex.number, shouldReplace, forceSync)
}
