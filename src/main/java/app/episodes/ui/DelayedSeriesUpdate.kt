/*
 * Does nothing until loadingFlag is set; after that it waits 120 ms and scrolls to item 2 when
 * more than one series is listed, otherwise to item 1.
 */
package app.episodes.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

internal suspend fun DelayedSeriesUpdate(
    listState: LazyListState,
    loadingFlag: MutableState<Boolean>,
    seriesList: State<List<*>>,
) {
    if (!loadingFlag.value) {
        return
    }
    delay(120)
    listState.animateScrollToItem(if (seriesList.value.size > 1) 2 else 1)
}
