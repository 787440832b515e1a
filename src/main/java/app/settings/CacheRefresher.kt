package app.settings

import app.actions.AppContainer
import app.actions.Flusher

/** Sends what the reports consent allows: the crash reports not sent yet, then the journal. */
class CacheRefresher(private val container: AppContainer) {
    suspend operator fun invoke() {
        if (container.licenseManager.getAutoReport() == true) container.licenseManager.sendCrashReports()
        Flusher(container).flush()
    }
}
