/*
 * Builds a play request for the episode with buildEpisode's flag set to false and passes it to
 * onLaunch only when it is non-null.
 */
package app.episodes.ui

import app.actions.AppContainer
import app.guide.ContentBuilder
import app.catalog2.Episode
import app.catalog2.PlayRequest
import app.catalog2.SeriesDetail

internal suspend fun ResultDispatcher(
    repository: AppContainer,
    replay: SeriesDetail,
    episode: Episode,
    onLaunch: (PlayRequest) -> Unit,
) {
    val request = ContentBuilder.buildEpisode(repository, replay.series, episode, false)
    if (request != null) {
        onLaunch(request)
    }
}
