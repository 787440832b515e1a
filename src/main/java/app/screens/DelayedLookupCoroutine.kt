/*
 * Clears a pending trailer, then after a three-second delay fetches a trailer for the show name
 * and publishes it.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.actions.AppContainer
import app.trailer.Trailer
import kotlinx.coroutines.delay

private class DelayedLookupCoroutine(
    private val showName: String?,
    private val container: AppContainer,
    private val pending: MutableState<Trailer?>,
    private val selectedState: MutableState<Trailer?>,
) {
    suspend fun run() {
        pending.value = null
        if (showName == null) {
            return
        }
        delay(3000L)
        val trailer = container.trailerService.fetch(showName)
        // A null result clears pending but leaves the previous selection in place.
        if (trailer != null) {
            selectedState.value = trailer
        }
        pending.value = trailer
    }
}
