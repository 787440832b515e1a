/*
 * Publishes the live TV repository's account info, typed only as a nullable Serializable, into a
 * produce-state.
 */
package app.settings

import androidx.compose.runtime.ProduceStateScope

class LoadSerializableJob(
    private val state: ProduceStateScope<java.io.Serializable?>,
    private val repository: app.actions.AppContainer
) {

    suspend fun run() {
            state.value = repository.liveTvRepository.getAccountInfo()
        }
}
