package app.episodes.ui

import app.actions.AppContainer
import app.guide.ContentBuilder
import app.catalog2.EpisodeInfo
import app.catalog2.PlayRequest
import app.catalog2.SeriesDetails

internal suspend fun ResultDispatcher(
    repository: AppContainer,
    replay: SeriesDetails,
    episode: EpisodeInfo,
    onLaunch: (PlayRequest) -> Unit,
) {
    // A null request means there is nothing to launch, so the callback is skipped.
    val request = ContentBuilder.buildEpisode(repository, replay.series, episode, false)
    if (request != null) {
        onLaunch(request)
    }
}
