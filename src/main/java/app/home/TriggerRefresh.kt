/*
 * Scrolls the list back to the top only when items exist, the flag is false and no focus is
 * pending.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class TriggerRefresh(
    private val controller: HomeViewModel,
    private val source: LazyListState,
    private val items: State<List<Any?>>,
    private val state: MutableState<Boolean>,
) {
    suspend fun run() {
        if (items.value.isNotEmpty() && !state.value && controller.pendingFocus == null)
            source.scrollToItem(0)
    }
}
