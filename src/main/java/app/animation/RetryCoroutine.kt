/*
 * Tries requestFocus up to five times, 40 ms apart, until one doesn't throw.
 */
package app.animation

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

suspend fun retryCoroutine(counter: FocusRequester) {
    repeat(5) {
        runCatching { counter.requestFocus() }.onSuccess { return }
        delay(40)
    }
}
