/*
 * Triggers an EPG load on the container's live TV repository.
 */
package app.settings

class LoadEpgJob(private val repository: app.actions.AppContainer) {

    suspend fun run() {
                repository.liveTvRepository.loadEpg(0)
            }
}
