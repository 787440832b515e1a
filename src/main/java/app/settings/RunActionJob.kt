package app.settings

class RunActionJob(
    private val repository: app.actions.AppContainer,
    private val action: app.catalog2.AppUpdate
) {

    suspend fun run() {
            // Any exception from downloadUpdate propagates to the caller uncaught.
            repository.updateManager.downloadUpdate(action)
        }
}
