package app.episodes.ui

import app.actions.AppContainer
import app.catalog2.Episode
import app.catalog2.SeriesState
import app.guide.ContentBuilder

/**
 * Same as resolveStream but with refresh = true; a null stream still skips onStream.
 */
internal suspend fun resolveStreamRetry(
    container: AppContainer,
    series: SeriesState,
    ep: Episode,
    onStream: StreamRequest,
) {
    val entity = series.series
    val stream = ContentBuilder.instance.buildEpisode(
        subscription = container,
        series = entity,
        ep = ep,
        refresh = true,
    )
    if (stream != null) onStream(stream)
}
