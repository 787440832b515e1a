package app.search

import androidx.compose.runtime.MutableState
import app.player2.PlayerUiState
import kotlinx.coroutines.delay

/**
 * Tắt cờ sau 5 giây nếu cờ đang bật, chưa có kết quả và đang phát.
 */
internal suspend fun delayedFlagReset(
    config: PlayerUiState,
    enabledFlow: MutableState<Boolean>,
    resultFlow: MutableState<*>,
) {
    // The conditions are checked once, before waiting. The flag is cleared after 5 s even if they
    // change meanwhile.
    if (enabledFlow.value && resultFlow.value == null && config.playing) {
        delay(5000)
        enabledFlow.value = false
    }
}
