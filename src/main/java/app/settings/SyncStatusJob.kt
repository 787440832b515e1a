/*
 * Runs a forced full sync and shows a progress message in a status state, then clears it.
 */
package app.settings

import androidx.compose.runtime.MutableState

class SyncStatusJob(
    private val status: MutableState<String?>,
    private val repository: app.actions.AppContainer
) {

    suspend fun run() {
                status.value = "Synchronisation…"
                repository.torriVelSync.syncAll(force = true)
                status.value = null
            }
}
