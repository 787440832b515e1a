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
    // forceSync is the watched state: the finished flag here and the mark sent below.
    repository.playbackTracker.saveEpisodes(selectionSource.series.seriesId, key, items, forceSync)
    // Only browsingIndex is reported; shouldReplace also marks the episodes before it there.
    repository.torriVelSync.updateEpisodeWatched(selectionSource.series.seriesId, browsingIndex.season, browsingIndex.number, forceSync, shouldReplace)
}
