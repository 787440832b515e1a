package app.episodes.ui

import app.actions.AppContainer
import app.catalog2.Episode
import app.catalog2.SeriesState
import app.guide.ContentBuilder

/**
 * Uses refresh = false; a null stream is dropped and onStream is not called.
 */
internal suspend fun resolveStream(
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
        refresh = false,
    )
    if (stream != null) onStream(stream)
}
