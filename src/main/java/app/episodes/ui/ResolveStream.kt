package app.episodes.ui

import app.actions.AppContainer
import app.catalog2.Episode
import app.catalog2.PlayRequest
import app.catalog2.SeriesDetail
import app.guide.ContentBuilder

/**
 * Builds the play request for one episode of a series with the flag false and passes it to
 * onStream only when one was built.
 */
internal suspend fun resolveStream(
    container: AppContainer,
    series: SeriesDetail,
    ep: Episode,
    onStream: (PlayRequest) -> Unit,
) {
    val entity = series.series
    val stream = ContentBuilder.buildEpisode(container, entity, ep, false)
    if (stream != null) onStream(stream)
}
