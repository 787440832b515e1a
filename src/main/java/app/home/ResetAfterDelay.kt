/*
 * Clears the string state to null after 2500 ms; cancelling during the delay leaves the value
 * unchanged.
 */
package app.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ResetAfterDelay(private val state: MutableState<String?>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(2500L)
        state.value = null
    }
}
