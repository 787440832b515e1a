/*
 * Turns a catalog state into an optional report: an error right away, a loading state only after
 * waiting five minutes, and anything else never.
 */
package app.actions

import app.catalog2.CatalogError
import app.catalog2.CatalogLoading
import app.catalog2.CatalogState
import app.core.DiagLog
import kotlinx.coroutines.delay

class BlockedAlertJob(
    private val container: AppContainer,
) {
    suspend operator fun invoke(state: CatalogState) {
        val classifyMsg = when (state) {
            is CatalogError -> "échec : ${state.message}"
            is CatalogLoading -> {
                // If the coroutine is cancelled during this wait, nothing is sent.
                delay(5 * 60 * 1000L)
                "bloqué 5 min sur « ${state.stage} »"
            }
            else -> return
        }
        // Comparing with true also skips the report when the setting is null.
        if (container.licenseManager.getAutoReport() == true) {
            val detail = "--- Catalogue $classifyMsg ---\n" + DiagLog.readJournal(300)
            container.licenseManager.sendReport("journal", detail)
        }
    }
}
