package app.episodes.ui

import app.actions.AppContainer
import app.catalog2.Episode
import app.catalog2.PlayRequest
import app.catalog2.SeriesDetail
import app.guide.ContentBuilder

/**
 * Like resolveStream, but calls buildEpisode with true; a null result leaves onStream uncalled.
 */
internal suspend fun resolveStreamRetry(
    container: AppContainer,
    series: SeriesDetail,
    ep: Episode,
    onStream: (PlayRequest) -> Unit,
) {
    val entity = series.series
    val stream = ContentBuilder.buildEpisode(container, entity, ep, true)
    if (stream != null) onStream(stream)
}
