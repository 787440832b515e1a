/*
 * Builds the watchlist key set on the IO dispatcher, then publishes it into the given Compose
 * state.
 */
package app.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.database.FavoriteEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAndPublishJob(
    private val itemsFlow: State<List<FavoriteEntity>>,
    private val containerArg: AppContainer,
) {
    suspend operator fun invoke(state: MutableState<Set<String>>) {
        val value = withContext(Dispatchers.IO) {
            WatchlistKeysCollector(itemsFlow, containerArg)()
        }
        // This assignment runs back on the caller's context once withContext returns.
        state.value = value
    }
}
