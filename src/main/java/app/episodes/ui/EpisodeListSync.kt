package app.episodes.ui

import app.actions.AppContainer
import app.catalog2.EpisodeInfo
import app.catalog2.SeriesDetails

internal suspend fun EpisodeListSync(
    repository: AppContainer,
    selectionSource: SeriesDetails,
    items: List<EpisodeInfo>,
    shouldReplace: Boolean,
) {
    repository.progressRepository.saveEpisodes(seasonId = selectionSource.series.id, streamKey = selectionSource.series.key, episodes = items, replace = shouldReplace)
    // Each episode is sent as unwatched, with shouldReplace passed as delete. An empty list makes
    // no sync calls.
    items.forEach { episode ->
        repository.torriVelSync.updateMovieWatched(streamId = selectionSource.series.id, season = episode.season, episode = episode.number, watched = false, delete = shouldReplace)
    }
}
