/*
 * Publishes the content repository's last-refresh value, a Long, into a Compose produce-state.
 */
package app.settings

import androidx.compose.runtime.ProduceStateScope

class LoadValueJob(
    private val state: ProduceStateScope<Long>,
    private val repository: app.actions.AppContainer
) {

    suspend fun run() {
            state.value = repository.contentRepository.getLastRefresh()
        }
}
