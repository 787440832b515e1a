package app.home

import androidx.compose.runtime.MutableState
import u.x_2

internal class TriggerRefresh(
    private val controller: HomeViewModel,
    private val source: x_2,
    private val items: MutableState<List<Any?>>,
    private val state: MutableState<Boolean>,
) {
    suspend fun run() {
        // Only fires when items exist, state is false and no query is active.
        if (items.value.isNotEmpty() && !state.value && controller.currentQuery == null)
            source.i(0)
    }
}
