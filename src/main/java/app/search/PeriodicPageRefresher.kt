package app.search

import androidx.compose.runtime.ProduceStateScope
import app.actions.AppContainer
import app.database.LiveChannelEntity

/**
 * Đồng bộ lại chi tiết kênh mỗi 30 giây và đưa mục đầu tiên của kết quả
 * vào state. Không có kênh thì không làm gì.
 */
internal suspend fun ProduceStateScope<LiveChannelEntity?>.periodicPageRefresher(
    container: AppContainer,
    initialBook: LiveChannelEntity?,
) {
    val book = initialBook ?: return
    while (true) {
        // Every pass resyncs the initial channel, not the last result. The loop ends only on
        // cancellation.
        val fresh = container.mediaSyncer.resyncOneChannelDetails(listOf(book))
        // An empty result sets the state to null.
        value = fresh.firstOrNull()
        kotlinx.coroutines.delay(30_000)
    }
}
