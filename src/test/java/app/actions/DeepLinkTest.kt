/*
 * These Robolectric tests drive MainApp through its pendingLink flow and check either the texts on
 * screen or the player's current request. The init block runs for each test instance. It writes
 * the provider credentials and the TMDB key into the container's secure prefs, points TmdbApi at
 * the TMDB server, and loads the catalogue. A test may first insert database rows, then call
 * open() to compose MainApp and wait for text. It then calls follow() with a link and polls
 * through idleAdvancing until the expected text or request appears.
 */
package app.actions

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.catalog2.Action
import app.catalog2.parseIntent
import app.database.EpgEntity
import app.database.ProgressEntity
import app.network.TmdbApi
import app.player2.PlayerController
import app.theme.AppColors
import app.theme.AppTheme
import com.dalvetix.tv.HostRunner
import com.dalvetix.tv.MainApp
import com.dalvetix.tv.SalonApp
import com.dalvetix.tv.idleAdvancing
import com.dalvetix.tv.installDecoders
import com.dalvetix.tv.screenTexts
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.provider.ProviderServer
import stubs.tmdb.TmdbServer

/**
 * Links and voice searches handed to the shell's pendingLink, as MainActivity does at start and in
 * onNewIntent: MainApp with the real container, signed in to the provider stand-in, on home.
 */
@RunWith(HostRunner::class)
@Config(application = SalonApp::class, qualifiers = "xlarge-land")
class DeepLinkTest {
    /**
     * Taken from the application object that Robolectric builds for the SalonApp config, so the
     * tests run against that app's own container.
     */
    private val container: AppContainer = (RuntimeEnvironment.getApplication() as SalonApp).container
    private val provider = ProviderServer()
    /**
     * The returned handle supplies the base URL and credentials used both to sign in and to build
     * the expected stream URLs.
     */
    private val server = provider.start()
    private val tmdb = TmdbServer()
    private val pendingLink = MutableStateFlow<Action?>(null)
    private lateinit var activity: ComponentActivity

    /**
     * The order matters: the credentials must be stored before refreshIfOlderThan so the refresh
     * has a source. An interval of 0 forces that refresh.
     */
    init {
        installDecoders()
        container.securePrefs.putString("server", server.baseUrl)
        container.securePrefs.putString("user", server.username)
        container.securePrefs.putString("pass", server.password)
        TmdbApi.baseUrl = tmdb.start()
        container.securePrefs.putString("tmdb_key", tmdb.apiKey)
        // Blocking here means the catalogue is stored before any screen is composed.
        runBlocking { container.contentRepository.refreshIfOlderThan(0) }
    }

    /**
     * PlayerController.current is read statically, so the player from one test is released before
     * the next test starts.
     */
    @After
    fun stop() {
        PlayerController.current?.release()
        provider.stop()
        tmdb.stop()
    }

    private fun open() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply {
            // resumeCount is fixed at 0, so the profiles effect never re-fires. Because the app is
            // signed in, the start route is not "setup".
            setContent { AppTheme.Theme(AppColors.background) { MainApp(container, MutableStateFlow(0), pendingLink) {} } }
        }
        // Waits until the first screen shows any text.
        idleAdvancing { texts().isNotEmpty() }
    }

    /** Hands [link] to the shell as MainActivity does with a link's intent. */
    private fun follow(link: String) {
        // The !! fails the test when parseIntent finds no action for the link. A MutableStateFlow
        // ignores a value equal to the current one, so each follow needs a different link to emit.
        pendingLink.value = parseIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))!!
    }

    private fun texts() = screenTexts(activity.window.decorView)

    /**
     * On failure, the message lists every text on screen.
     */
    private fun shows(text: String) = assertTrue("\"$text\" not in ${texts()}", idleAdvancing { texts().any { text in it } })

    private fun playing(): String? = PlayerController.current?.request?.url

    @Test
    fun aSearchLinkOpensSearchWithItsQuery() {
        open()
        follow("ultravision://search?q=veill")
        shows("Les Veilleurs")
        // The query itself must also be visible on the search screen.
        assertTrue(texts().toString(), "veill" in texts())
        // After the search opens, no query may remain pending in historyStore.
        assertEquals(null, container.historyStore.pendingQuery)
    }

    @Test
    fun movieAndSeriesLinksOpenTheirDetailsAlsoWhileTheAppRuns() {
        open()
        follow("ultravision://movie/1001")
        shows("Une patrouille isolée doit tenir un poste de montagne jusqu'au dégel.")
        // A second link, as onNewIntent hands it while the app runs.
        follow("ultravision://series/501")
        shows("1. La Relève")
    }

    @Test
    fun liveAndPlayLinksSetThePlayersRequestToTheirStream() {
        open()
        val base = "${server.baseUrl}/live/${server.username}/${server.password}"
        follow("ultravision://live/101")
        // Only the prefix up to the extension's dot is checked, so the stream's extension does not
        // matter.
        assertTrue(playing().toString(), idleAdvancing { playing()?.startsWith("$base/101.") == true })
        // A title that is a channel's plays that channel; the player before it is replaced.
        follow("ultravision://play?q=Canal%20Beta")
        assertTrue(playing().toString(), idleAdvancing { playing()?.startsWith("$base/102.") == true })
        // Another goes through the catalogue's search: its best movie plays.
        follow("ultravision://play?q=le%20grand%20detour")
        assertTrue(playing().toString(), idleAdvancing {
            playing() == "${server.baseUrl}/movie/${server.username}/${server.password}/1003.mp4"
        })
    }

    @Test
    fun whatNoLinkFindsFallsBackAsTheCodeDoes() {
        open()
        // A title that neither a channel nor the catalogue has: search, with the title as query.
        follow("ultravision://play?q=Zorglub")
        assertTrue(texts().toString(), idleAdvancing { "Zorglub" in texts() && "Aucun résultat." in texts() })
        assertEquals(null, PlayerController.current)
    }

    @Test
    fun aResumeLinkResumesAtTheSavedPosition() {
        runBlocking {
            // The saved position is 40 000 ms of 5 400 000 ms under the key "movie:1004", and the
            // resume link must start there.
            container.database.secondaryDao().upsert(ProgressEntity(0, "movie:1004", "movie", 1004, null,
                "Vacances Imprévues", null, null, "mkv", 40_000, 5_400_000, System.currentTimeMillis(), false))
        }
        open()
        // "movie%3A1004" decodes to "movie:1004", the key of the row above.
        follow("ultravision://resume?key=movie%3A1004")
        assertTrue(idleAdvancing { PlayerController.current?.request?.contentId == 1004 })
        assertEquals(40_000L, PlayerController.current!!.request.startMs)
    }

    @Test
    fun anActorLinkOpensTheActorOrSearchesTheNameTmdbDoesNotKnow() {
        open()
        follow("ultravision://actor?q=Anne%20Morel")
        shows("1 titre dans ton catalogue")
        follow("ultravision://actor?q=Personne%20Inconnue")
        assertTrue(texts().toString(), idleAdvancing { "Personne Inconnue" in texts() && "Aucun résultat." in texts() })
    }

    @Test
    fun aRemindLinkAddsOneReminderForTheProgrammeThen() {
        val now = System.currentTimeMillis()
        runBlocking {
            // The programme runs from now + 1 h to now + 2 h on "alpha.fr", the EPG id of stream
            // 101. Both reminder starts fall inside it.
            container.liveTvRepository.channelDao.upsertEpgProgrammes(listOf(
                EpgEntity(0, "alpha.fr", now + 3_600_000, now + 7_200_000, "Le Film", null, null, null)))
        }
        open()
        follow("ultravision://remind?stream=101&start=${now + 3_700_000}")
        assertTrue(idleAdvancing { container.catalogStore.reminders.value.isNotEmpty() })
        // Another start within the same programme adds none.
        follow("ultravision://remind?stream=101&start=${now + 3_800_000}")
        // Lets the second link be handled before the list is checked, since nothing can signal
        // that no reminder was added.
        idleAdvancing(1_000) { false }
        assertEquals(listOf("Le Film"), container.catalogStore.reminders.value.map { it.title })
    }
}
