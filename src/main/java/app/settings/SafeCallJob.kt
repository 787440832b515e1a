/*
 * Runs the license manager's license check once and ignores whatever result it returns.
 */
package app.settings

class SafeCallJob(private val repository: app.actions.AppContainer) {

    suspend fun run() {
            // Any failure is swallowed.
            runCatching { repository.licenseManager.checkLicense() }
        }
}
