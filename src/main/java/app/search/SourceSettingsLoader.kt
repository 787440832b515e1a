package app.search

import androidx.compose.runtime.MutableState
import app.actions.AppContainer
import app.catalog2.Episode
import app.catalog2.SeriesDetail
import app.catalog2.PlayRequest
import app.guide.ContentBuilder

/**
 * Dựng PlayRequest cho tập phim đã chọn; chỉ ghi vào state khi có kết quả.
 */
internal suspend fun sourceSettingsLoader(
    container: AppContainer,
    group: SeriesDetail,
    episode: Episode,
    output: MutableState<PlayRequest?>,
) {
    // A null result from the factory leaves the earlier request in state instead of clearing it.
    ContentBuilder.buildEpisode(container, group.series, episode, true)?.let { output.value = it }
}
