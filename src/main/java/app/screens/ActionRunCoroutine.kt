/*
 * Runs a suspend action, stores an ordinary failure's message as an error, then increments a
 * counter either way.
 */
package app.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException

class ActionRunCoroutine(
    private val action: suspend () -> Unit,
    private val errorState: MutableState<String?>,
    private val countState: MutableIntState,
) {
    suspend fun run() {
        runCatching { action() }
            .onFailure {
                // Rethrowing cancellation ends the coroutine before the counter increment.
                if (it is CancellationException) throw it
                errorState.value = "TorriVel : " + it.message
            }
        countState.intValue = countState.intValue + 1
    }
}
