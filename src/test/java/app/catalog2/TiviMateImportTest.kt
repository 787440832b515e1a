/*
 * Checks that InitialSetupJob reads an export file from the app's external files folder and
 * applies it to the progress and favourites of the catalogue loaded from a local ProviderServer.
 * The catalogue must be fetched first, so that the names in the export can be matched to series
 * and movie ids. After the job, the file is set aside under a done name.
 */
package app.catalog2

import app.actions.AppContainer
import app.actions.InitialSetupJob
import com.dalvetix.tv.HostRunner
import com.dalvetix.tv.SalonApp
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.provider.ProviderServer

/** The TiviMate export that the start imports (InitialSetupJob), against the provider's catalogue. */
@RunWith(HostRunner::class)
@Config(application = SalonApp::class)
class TiviMateImportTest {
    private val app = RuntimeEnvironment.getApplication() as SalonApp
    private val container: AppContainer = app.container
    private val provider = ProviderServer()

    @After
    fun stop() = provider.stop()

    @Test
    fun theExportAddsSeriesProgressMyListAndWatchedMoviesThenIsSetAside() {
        val server = provider.start()
        container.securePrefs.putString("server", server.baseUrl)
        container.securePrefs.putString("user", server.username)
        container.securePrefs.putString("pass", server.password)
        // An age of 0 forces the refresh, so the catalogue rows exist before the import looks
        // names up.
        runBlocking { container.contentRepository.refreshIfOlderThan(0) }
        val file = File(app.getExternalFilesDir(null), "tivimate_import.json")
        // "Série inconnue" matches no catalogue title, so only "Petit Nuage" becomes a favourite,
        // seen below as series:502.
        file.writeText("""{"series":[{"name":"Les Veilleurs","season":2,"episode":1,"resume":true}],
            "myList":["Petit Nuage","Série inconnue"],"movies":[{"name":"Le Grand Détour","profile":0}]}""")

        runBlocking { InitialSetupJob(app, container)() }

        val progress = container.database.secondaryDao()
        runBlocking {
            // Every episode before S2E1, across seasons, is watched; S2E1 resumes, the newest.
            val recent = progress.getRecent(0, 10).associateBy { it.key }
            assertTrue(recent["episode:5011"]!!.finished && recent["episode:5012"]!!.finished)
            val resumed = recent["episode:5021"]!!
            assertFalse(resumed.finished)
            // The resume flag gives S2E1 a saved position instead of a finished mark.
            assertEquals(60_000L, resumed.positionMs)
            assertEquals(resumed, recent.values.filter { it.kind == "episode" }.maxBy { it.updatedAt })
            assertTrue(recent["movie:1003"]!!.finished)
            assertEquals(listOf("series:502"), progress.getFavoriteKeys(0))
        }
        assertFalse(file.exists())
        assertTrue(File(file.parentFile, "tivimate_import.done.json").exists())
    }
}
