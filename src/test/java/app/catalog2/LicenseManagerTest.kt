/*
 * Runs the app's own licence manager under Robolectric against a local LicenseServer. The server's
 * URL reaches the manager through the "salon.licenseUrl" system property, set before each test and
 * cleared after it. Tests set up stored state by writing the "license" shared preferences directly
 * (key, lastOk, expiresAt), then call activate or checkLicense and read manager.state. The
 * crash-report test points DiagLog at a folder of crash files and checks that only the unsent one
 * is uploaded and then renamed.
 */
package app.catalog2

import android.app.Application
import android.content.Context
import app.core.DiagLog
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.dalvetix.tv.HostRunner
import com.dalvetix.tv.SalonApp
import stubs.server.LicenseServer

@RunWith(HostRunner::class)
@Config(application = SalonApp::class)
class LicenseManagerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("license", Context.MODE_PRIVATE)
    private val server = LicenseServer()

    @Before
    fun start() {
        // start() returns the server's base URL, and setting it here, before any test body runs,
        // points the manager's requests at this server.
        System.setProperty("salon.licenseUrl", server.start())
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("salon.licenseUrl")
        // DiagLog holds logDir in a shared property, so resetting it stops the crash folder of the
        // report test from reaching later tests.
        DiagLog.logDir = null
    }

    // The container's own licence manager, as the start builds it.
    private fun manager() = (app as SalonApp).container.licenseManager

    @Test
    fun anyKeyIsRefusedAndNothingIsStored() = runBlocking {
        val manager = manager()
        assertEquals(LicenseServer.REFUSAL, manager.activate("ABCD-1234"))
        assertFalse(prefs.contains("key"))
        assertEquals(LicenseState.Unknown, manager.state.value)
        // A refused activation leaves the state at Unknown; only checkLicense moves it, and with
        // no stored key it becomes Invalid with a null message.
        manager.checkLicense()
        assertEquals(LicenseState.Invalid(null), manager.state.value)

        // A key kept from before is refused by the check, which also ends the offline grace.
        prefs.edit().putString("key", "ABCD-1234").putLong("lastOk", System.currentTimeMillis()).commit()
        manager.checkLicense()
        assertEquals(LicenseState.Invalid(LicenseServer.REFUSAL), manager.state.value)
        server.stop()
        // With the server stopped, the stored key and a fresh lastOk no longer count, since the
        // refusal just before ended the grace period.
        manager.checkLicense()
        assertEquals(LicenseState.Invalid("Impossible de vérifier la licence : connecte la TV à Internet."),
            manager.state.value)
    }

    @Test
    fun unreachableServerGivesTheCodesOwnMessages() = runBlocking {
        server.stop()
        val manager = manager()
        assertEquals("Serveur injoignable : vérifie la connexion Internet.", manager.activate("ABCD-1234"))
        assertFalse(prefs.contains("key"))

        // A known past expiry wins over a recent successful check.
        val now = System.currentTimeMillis()
        prefs.edit().putString("key", "ABCD-1234").putLong("lastOk", now - 1000).putLong("expiresAt", now - 1000).commit()
        manager.checkLicense()
        assertEquals(LicenseState.Invalid("Licence expirée."), manager.state.value)
    }

    @Test
    fun pendingCrashReportsAreSentOnceAndMarkedSent() = runBlocking {
        val dir = File(app.filesDir, "diag").apply { mkdirs() }
        File(dir, "crash-1.txt").writeText("boom")
        File(dir, "crash-0.sent").writeText("old")
        DiagLog.logDir = dir
        manager().sendCrashReports()
        // Reports come back as triples whose third part is the file text; crash-0.sent already
        // ends in .sent and is not uploaded again.
        assertEquals(listOf("boom"), server.reports.map { it.third })
        assertTrue(File(dir, "crash-1.sent").exists())
        assertFalse(File(dir, "crash-1.txt").exists())
    }
}
