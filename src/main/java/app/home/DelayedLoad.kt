/*
 * Clears the trailer loading state, then waits three seconds and runs a TrailerFetchJob for the
 * key on the IO dispatcher before publishing its result.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.trailer.Trailer
import app.trailer.TrailerFetchJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun delayedLoad(
    key: String?,
    repository: HomeViewModel,
    loadingState: MutableState<Trailer?>,
    resultState: MutableState<Trailer?>
) {
    loadingState.value = null
    // Clearing happens before this check, so a null key still leaves loadingState at null.
    if (key == null) return

    delay(3000L)
    val service = repository.container.trailerService.value
    @Suppress("UNCHECKED_CAST")
    val result = withContext(Dispatchers.IO, TrailerFetchJob(service, key, null) as suspend CoroutineScope.() -> Trailer?)
    
    // A null result leaves resultState unchanged, while loadingState takes the result either way.
    if (result != null) {
        resultState.value = result
    }
    loadingState.value = result
}
