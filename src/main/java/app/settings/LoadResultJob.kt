/*
 * Publishes the live TV repository's maximum connection count, which may be null, into a
 * produce-state.
 */
package app.settings

import androidx.compose.runtime.ProduceStateScope

class LoadResultJob(
    private val state: ProduceStateScope<Int?>,
    private val repository: app.actions.AppContainer
) {

    suspend fun run() {
            state.value = repository.liveTvRepository.getMaxConnections()
        }
}
