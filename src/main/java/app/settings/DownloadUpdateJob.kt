/*
 * Downloads the given app update through the container's update manager when run.
 */
package app.settings

class DownloadUpdateJob(
    private val repository: app.actions.AppContainer,
    private val update: app.catalog2.AppUpdate
) {

    suspend fun run() {
            repository.updateManager.downloadUpdate(update)
        }
}
