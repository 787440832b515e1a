package app.search

import androidx.compose.runtime.MutableState
import app.catalog2.PlayRequest
import app.database.EpgEntity
import app.database.LiveChannelEntity
import app.guide.ContentBuilder

/**
 * Dựng PlayRequest phát lại cho mục EPG của kênh; chỉ ghi vào state khi có
 * kết quả.
 */
internal suspend fun progressLoader(
    container: app.actions.AppContainer,
    item: LiveChannelEntity,
    entry: EpgEntity,
    output: MutableState<PlayRequest?>,
) {
    // A null replay request leaves the earlier value in state. Only a successful load overwrites
    // it.
    ContentBuilder.loadReplay(container, item, entry)?.let { output.value = it }
}
