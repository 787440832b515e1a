package app.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.actions.AppContainer
import app.torrivel.TorriVelCache
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope

class CacheRefreshCoroutine(
    private val state: MutableState<Map<*, *>?>,
    private val selector: MutableIntState,
    private val timestampState: State<Long>,
    private val container: AppContainer,
    private val errorState: MutableState<String?>,
) {
    suspend fun run() {
        // Reuse the shared cache while it is less than five minutes old and no refresh was requested
        if (state.value != null && selector.intValue == 0 &&
            timestampState.value <= TorriVelCache.updatedAt &&
            System.currentTimeMillis() - TorriVelCache.updatedAt < 300000L
        ) {
            // Reuse also needs a non-null state and a caller timestamp no newer than the cache's.
            return
        }
        // On failure, state and the shared cache keep their old values; only errorState gets the
        // message.
        runCatching { coroutineScope { with(CatalogRefresh(container)) { refresh() } } }
            .onSuccess { map ->
                state.value = map
                TorriVelCache.map = map
                // Stamped after the map is stored, so the 300000 ms (5 min) window counts from the
                // last successful load.
                TorriVelCache.updatedAt = System.currentTimeMillis()
                // A success clears any earlier error.
                errorState.value = null
            }
            .onFailure {
                if (it is CancellationException) throw it
                errorState.value = "TorriVel indisponible : " + it.message
            }
    }
}
