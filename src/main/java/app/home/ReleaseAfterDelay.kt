/*
 * Waits two seconds, then forces a refresh through the controller.
 */
package app.home

import kotlinx.coroutines.delay

internal class ReleaseAfterDelay(private val controller: HomeViewModel) {
    suspend fun run() {
        delay(2000)
        controller.refreshIfStale(force = true)
    }
}
