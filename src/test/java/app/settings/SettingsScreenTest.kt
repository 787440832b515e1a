/*
 * Composes the settings list through settingsScreen, with every callback a no-op, and checks what
 * its rows write. The rows covered are the catalogue refresh interval and its WorkManager
 * schedule, a reload of the TV guide, and feedback and report sending to the local licence server.
 * Tests that use that server set the salon.licenseUrl system property to its address. stop clears
 * the property and shuts both servers down. Each press goes through the shared press helper, which
 * idles the main looper after the click.
 */
package app.settings

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.actions.AppContainer
import app.catalog2.ChannelItem
import com.dalvetix.tv.HostRunner
import com.dalvetix.tv.SalonApp
import com.dalvetix.tv.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.provider.ProviderServer
import stubs.server.LicenseServer

/** The settings list behind the licence gate, composed with the real container. */
@RunWith(HostRunner::class)
@Config(application = SalonApp::class, qualifiers = "xlarge-land")
class SettingsScreenTest {
    private val app = RuntimeEnvironment.getApplication() as SalonApp
    private val container: AppContainer = app.container
    private val provider = ProviderServer()
    private val server = provider.start()
    /**
     * The licence server is started only by the tests that set the property.
     */
    private val licence = LicenseServer()

    @After
    fun stop() {
        provider.stop()
        licence.stop()
        System.clearProperty("salon.licenseUrl")
    }

    private fun settings() = open { settingsScreen(container, {}, {}, {}, {}, {}, {}, {}) }

    @Test
    fun theCatalogueIntervalIsSavedAndReschedulesTheBackgroundRefresh() {
        // The test WorkManager runs work synchronously and is set up before the screen opens, so
        // scheduling triggered by a press goes to it and can be read at once.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        settings()
        val work = WorkManager.getInstance(app)
        // The last WorkInfo of the unique work is its current schedule, and it is null when
        // nothing was ever enqueued.
        fun refresh() = work.getWorkInfosForUniqueWork("catalog-refresh").get().lastOrNull()

        // After this press the interval is 12 h, checked as the enum, its stored name, its label
        // and the period: 12 × 3_600_000 = 43_200_000 ms.
        press("Chaînes, films et séries")

        assertEquals(ChannelItem.H12, container.playerSettings.getSettings().catalogRefresh)
        assertEquals("H12", app.getSharedPreferences("player", 0).getString("catalogRefresh", null))
        assertTrue("Toutes les 12 h" in allTexts())
        assertEquals(12 * 3_600_000L, refresh()!!.periodicityInfo!!.repeatIntervalMillis)

        // Turning background refresh off cancels the unique work instead of leaving it enqueued.
        press("Aussi quand la TV est en veille")
        assertEquals(false, container.playerSettings.getSettings().backgroundRefresh)
        assertEquals(WorkInfo.State.CANCELLED, refresh()!!.state)
    }

    @Test
    fun aFailedGuideLoadLeavesItsMessageAndTheRowLoadsAgain() {
        // A wrong password: the provider refuses the guide.
        container.securePrefs.putString("server", server.baseUrl)
        container.securePrefs.putString("user", server.username)
        // With the wrong password the guide load fails, and its message must stay on screen.
        container.securePrefs.putString("pass", "faux")
        val activity = settings()
        scrollTo(activity, "Recharger le guide TV")

        press("Recharger le guide TV")
        assertTrue(idleUntil { allTexts().any { it.startsWith("Guide indisponible") } })

        // With the right password, the same row loads the guide again and the programme table
        // fills.
        container.securePrefs.putString("pass", server.password)
        press("Recharger le guide TV")
        assertTrue(idleUntil { allTexts().any { it.startsWith("Dernier : ") } })
        assertTrue(runBlocking { container.liveTvRepository.channelDao.countPrograms() } > 0)
    }

    @Test
    fun feedbackWrittenInItsDialogReachesTheReportStore() {
        System.setProperty("salon.licenseUrl", licence.start())
        settings()

        press("Donner mon avis, proposer une amélioration")
        type("Ton message", "La chaîne Info coupe le soir.")
        press("Envoyer")

        assertTrue(idleUntil { "Merci ! Ton avis est bien parti." in allTexts() })
        // Each report is a triple; only its first and third fields are compared here.
        assertEquals("avis" to "La chaîne Info coupe le soir.", licence.reports.single().let { it.first to it.third })
        // The thanks stay 1.5 s, then the dialog closes.
        assertTrue(idleUntil { "Ton avis" !in allTexts() })
    }

    @Test
    fun turningTheReportsOnSendsTheJournal() {
        System.setProperty("salon.licenseUrl", licence.start())
        settings()

        // Turning reports on sends the journal at once.
        press("Envoyer les rapports à Lumora")

        assertEquals(true, container.licenseManager.getAutoReport())
        assertTrue(idleUntil { licence.reports.any { it.first == "journal" } })
        // single() also checks that no other report went out.
        assertTrue(licence.reports.single().third.startsWith("--- Journal (envoi automatique) ---"))
    }
}
