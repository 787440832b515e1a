package app.episodes.ui

import app.actions.AppContainer
import app.catalog2.EpisodeInfo
import app.catalog2.SeriesDetails

internal suspend fun EpisodeSyncDispatcher(
    repository: AppContainer,
    selectionSource: SeriesDetails,
    items: List<EpisodeInfo>,
    forceSync: Boolean,
    browsingIndex: EpisodeInfo,
    shouldReplace: Boolean,
) {
    val key = selectionSource.series.key
    // forceSync drives both replace here and delete in the sync call below.
    repository.progressRepository.saveEpisodes(seasonId = selectionSource.series.id, streamKey = key, episodes = items, replace = forceSync)
    // Only browsingIndex is reported, with shouldReplace as its watched state.
    repository.torriVelSync.updateMovieWatched(streamId = selectionSource.series.id, season = browsingIndex.season, episode = browsingIndex.number, watched = shouldReplace, delete = forceSync)
}
