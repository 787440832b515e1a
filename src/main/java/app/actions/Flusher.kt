/*
 * Sends the container's licenseManager journal, suspending until it completes.
 */
package app.actions

class Flusher(private val state: AppContainer) {
    suspend fun flush() = with(state) { licenseManager.sendJournal() }
}
