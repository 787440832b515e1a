/*
 * Waits 350 ms, then hands the callback the filter read before waiting; a null filter does
 * nothing.
 */
package app.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedDispatch(
    private val state: MutableState<MediaFilter?>,
    private val call: (MediaFilter) -> Unit
) {
    suspend operator fun invoke() {
        val entry = state.value
        if (entry != null) {
            delay(350L)
            return call(entry)
        } else {
            return
        }
    }
}
