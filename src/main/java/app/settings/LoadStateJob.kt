/*
 * Publishes the live TV repository's EPG refresh time, a Long, into a Compose produce-state.
 */
package app.settings

import androidx.compose.runtime.ProduceStateScope

class LoadStateJob(
    private val state: ProduceStateScope<Long>,
    private val repository: app.actions.AppContainer
) {

    suspend fun run() {
            state.value = repository.liveTvRepository.getEpgRefreshTime()
        }
}
