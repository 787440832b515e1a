/*
 * Jumps the list to its first item without animation, suspending until the jump completes.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class IdleGate(
    private val gate: LazyListState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        gate.scrollToItem(0)
    }
}
