/*
 * Builds a play request for the episode with buildEpisode's flag set to true and passes it to
 * onItem; a null request is dropped without notice.
 */
package app.episodes.ui

import app.actions.AppContainer
import app.guide.ContentBuilder
import app.catalog2.Episode
import app.catalog2.PlayRequest
import app.catalog2.SeriesDetail

internal suspend fun ForcedResultDispatcher(
    repository: AppContainer,
    series: SeriesDetail,
    episode: Episode,
    onItem: (PlayRequest) -> Unit,
) {
    val request = ContentBuilder.buildEpisode(repository, series.series, episode, true)
    if (request != null) {
        onItem(request)
    }
}
