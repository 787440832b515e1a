/*
 * Scrolls the list to its first item, then requests focus; focus waits until the scroll has
 * finished.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester

class DelayedCloser(
    private val gate: LazyListState,
    private val resource: FocusRequester
) {
    suspend operator fun invoke() {
        gate.scrollToItem(0)
        // Failures are swallowed
        runCatching { resource.requestFocus() }
    }
}
