/*
 * Runs the importer's file import, handing it the application and the app container.
 */
package app.actions

import android.app.Application
import app.catalog2.TiviMateImporter

class InitialSetupJob(
    private val application: Application,
    private val container: AppContainer,
) {
    suspend operator fun invoke() {
        TiviMateImporter.importFromFile(application, container)
    }
}
