package app.search

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.actions.AppContainer
import kotlinx.coroutines.delay

/**
 * Tắt cờ, đặt bộ đếm ngược theo autoNextSec, xin focus, rồi đếm ngược
 * từng giây và gọi onPlaying() khi về 0.
 */
internal suspend fun autoNextCountdown(
    enabled: Boolean,
    container: AppContainer,
    handle: NextEpisodeCard?,
    flagState: MutableState<Boolean>,
    counter: MutableIntState,
    focusRequester: FocusRequester,
) {
    if (!enabled) return
    flagState.value = false
    counter.intValue = container.playerSettings.getSettings().autoNextSec
    delay(60)
    // A failed focus request is ignored, so the countdown still runs.
    runCatching {
        focusRequester.requestFocus()
    }
    // With autoNextSec 3 this takes about 3 s. Zero or negative skips straight to onPlaying.
    while (counter.intValue > 0) {
        delay(1000)
        counter.intValue -= 1
    }
    // Runs only if the countdown completes without cancellation.
    handle?.onPlaying?.invoke()
}
