package app.search

import androidx.compose.runtime.ProduceStateScope
import app.actions.AppContainer

/**
 * Đọc số kết nối tối đa một lần rồi đưa vào state.
 */
internal suspend fun ProduceStateScope<Int?>.valueForwarder(
    container: AppContainer,
) {
    // Read only once, so later changes to the limit never reach this state.
    value = container.liveTvRepository.getMaxConnections()
}
