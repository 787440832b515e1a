/*
 * Reads one stored item by id off the main thread and publishes it into item state.
 */
package app.episodes.ui

import androidx.compose.runtime.MutableState
import app.actions.AppContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadStoredItem(
    container: AppContainer,
    itemId: Int,
    item: MutableState<WatchItem?>,
) {
    val watchlist = container.tmdbRepository
    val stored = withContext(Dispatchers.IO) {
        watchlist.findItem(itemId)
    }
    // The write happens after withContext returns, so on the caller's dispatcher.
    item.value = stored
}
