/*
 * Requests a content repository refresh, passing a zero threshold to refreshIfOlderThan.
 */
package app.settings

class RefreshCatalogJob(private val repository: app.actions.AppContainer) {

    suspend fun run() {
            repository.contentRepository.refreshIfOlderThan(0L)
        }
}
