package app.search

import androidx.compose.runtime.MutableState
import app.catalog2.PlayRequest
import app.database.EpgEntity
import app.database.LiveChannelEntity
import app.guide.ContentBuilder

/**
 * Giống [progressLoader]: dựng PlayRequest phát lại cho mục EPG của kênh và
 * chỉ ghi vào state khi có kết quả.
 */
internal suspend fun progressRefresher(
    container: app.actions.AppContainer,
    item: LiveChannelEntity,
    entry: EpgEntity,
    output: MutableState<PlayRequest?>,
) {
    // Same call as progressLoader. A null result keeps the previous value instead of clearing it.
    ContentBuilder.loadReplay(container, item, entry)?.let { output.value = it }
}
