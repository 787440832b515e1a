/*
 * Waits 150 ms, then requests focus; cancellation during the wait skips the focus request
 * entirely.
 */
package app.home

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

class ShortDelayedCloser(
    private val resource: FocusRequester
) {
    suspend operator fun invoke() {
        delay(150L)
        // Failures are swallowed
        runCatching { resource.requestFocus() }
    }
}
