/*
 * Composes MainApp directly on the shared container to check the dialogs the shell puts over it.
 * One is an update notice that downloads an APK with progress and commits an install session. The
 * other is the report consent, whose acceptance sends the journal, crash files and catalogue
 * failures to the local licence server. Where the first-run kids question must be out of the way,
 * TaskRunner(container, 6) runs first. stop clears the licence address property, stops the server
 * and deletes the crash files a test wrote into the log directory.
 */
package app.settings

import app.actions.AppContainer
import app.actions.TaskRunner
import app.catalog2.AppUpdate
import app.core.DiagLog
import app.catalog2.Downloading
import app.catalog2.ReadyToInstall
import com.dalvetix.tv.HostRunner
import com.dalvetix.tv.MainApp
import com.dalvetix.tv.SalonApp
import com.dalvetix.tv.data.InstallReceiver
import com.dalvetix.tv.idleUntil
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.LicenseServer
import java.net.InetAddress

/** The shell's dialogs over the app behind the licence gate (MainApp composed on its own). */
@RunWith(HostRunner::class)
@Config(application = SalonApp::class, qualifiers = "xlarge-land")
class ShellDialogsTest {
    private val app = RuntimeEnvironment.getApplication() as SalonApp
    private val container: AppContainer = app.container
    private val licence = LicenseServer()

    @After
    fun stop() {
        licence.stop()
        System.clearProperty("salon.licenseUrl")
        // Only the crash files whose names carry the prefix the test writes are deleted; when
        // logDir is null, nothing is.
        DiagLog.logDir?.listFiles { file -> file.name.startsWith("crash-2024") }?.forEach { it.delete() }
    }

    private fun shell() = open { MainApp(container, MutableStateFlow(0), MutableStateFlow(null)) {} }

    @Test
    fun anUpdateNoticeDownloadsTheApkWithProgressAndCommitsAnInstallSession() {
        // The notice would come with a valid licence; the test hands it in, with its own APK server.
        val apk = ByteArray(640 * 1024) { it.toByte() }
        val apkServer = MockWebServer().apply {
            // At 64 KiB every 50 ms, the 640 KiB body arrives in about ten chunks over half a
            // second, giving the status flow several Downloading values.
            enqueue(MockResponse().setBody(Buffer().write(apk)).throttleBody(64 * 1024, 50, TimeUnit.MILLISECONDS))
            start(InetAddress.getByName("127.0.0.1"), 0)
        }
        // Setting the update flow directly shows the notice as if the licence had brought it.
        container.licenseManager.update.value = AppUpdate("0.9.0", apkServer.url("/ultravision.apk").toString(), "Guide plus rapide")
        val progress = CopyOnWriteArrayList<Int>()
        val watch = CoroutineScope(Dispatchers.IO)
        // The collector runs on an IO scope while the test idles the looper, so the percentages go
        // into a thread-safe list.
        watch.launch { container.updateManager.status.collect { if (it is Downloading) progress += it.percent } }
        shell()

        assertTrue(allTexts().toString(), "Mise à jour disponible : Ultravision 0.9.0\nNouveautés :\nGuide plus rapide" in allTexts())
        press("Installer maintenant")

        assertTrue(idleUntil { "Téléchargement de la mise à jour…" in allTexts() })
        assertTrue(idleUntil { container.updateManager.status.value == ReadyToInstall.INSTANCE })
        // The collector is cancelled before the checks, so the list no longer changes.
        watch.cancel()
        apkServer.shutdown()
        // More than three values, in ascending order, ending at 100.
        assertTrue(progress.toString(), progress.size > 3 && progress == progress.sorted() && progress.last() == 100)
        assertArrayEquals(apk, File(app.cacheDir, "update.apk").readBytes())
        // The session was committed: the installer sends its result to the install receiver.
        assertEquals(1, app.packageManager.packageInstaller.allSessions.size)
        assertTrue(shadowOf(app).broadcastIntents.any { it.component?.className == InstallReceiver::class.java.name })
    }

    @Test
    fun acceptingTheReportsConsentSendsTheJournal() {
        System.setProperty("salon.licenseUrl", licence.start())
        container.securePrefs.putString("server", "http://127.0.0.1:9")
        container.securePrefs.putString("user", "demo")
        container.securePrefs.putString("pass", "salon2024")
        TaskRunner(container, 6).invoke()  // the kids question answered
        shell()

        // Accepting stores the consent and sends the journal.
        press("Oui, envoyer automatiquement")

        assertEquals(true, container.licenseManager.getAutoReport())
        assertTrue(idleUntil { licence.reports.any { it.first == "journal" } })
    }

    @Test
    fun theReportsTheConsentAllowsGoOutAtStartAndWhenTheCatalogueFails() {
        System.setProperty("salon.licenseUrl", licence.start())
        // Consent is given beforehand, so the shell sends pending reports as it starts.
        container.licenseManager.setAutoReport(true)
        TaskRunner(container, 6).invoke()  // the kids question answered
        // After its report goes out, the crash file is replaced by one ending in .sent, as checked
        // below.
        val crash = File(DiagLog.logDir, "crash-20240101-000000.txt").apply { writeText("IllegalStateException: boum") }
        shell()

        assertTrue(idleUntil { licence.reports.any { it.first == "crash" && it.third == "IllegalStateException: boum" } })
        assertTrue(File(DiagLog.logDir, "crash-20240101-000000.sent").exists() && !crash.exists())

        // A catalogue load that fails (no such server) is reported with the journal.
        container.securePrefs.putString("server", "http://127.0.0.1:9")
        container.securePrefs.putString("user", "demo")
        container.securePrefs.putString("pass", "salon2024")
        // The refresh fails against a server that does not answer, and the failure goes out as a
        // journal under the catalogue-failure heading.
        runBlocking { container.contentRepository.refreshIfOlderThan(0) }
        assertTrue(idleUntil { licence.reports.any { it.first == "journal" && it.third.startsWith("--- Catalogue échec : ") } })
    }
}
