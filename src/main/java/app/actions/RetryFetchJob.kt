/*
 * Starts the given update's download through the update manager.
 */
package app.actions

import app.catalog2.AppUpdate

class RetryFetchJob(
    private val container: AppContainer,
    private val update: AppUpdate,
) {
    suspend operator fun invoke() {
        container.updateManager.downloadUpdate(update)
    }
}
