/*
 * Starts the download of the given app update through the update manager.
 */
package app.actions

import app.catalog2.AppUpdate

class FetchAndStoreJob(
    private val container: AppContainer,
    private val update: AppUpdate,
) {
    suspend operator fun invoke() {
        container.updateManager.downloadUpdate(update)
    }
}
