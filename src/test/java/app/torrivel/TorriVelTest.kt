package app.torrivel

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import app.actions.AppContainer
import app.catalog2.PlayRequest
import app.movies.ui.LoginScreen
import app.network.TmdbApi
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.util.LibraryScreen
import com.dalvetix.tv.HostRunner
import com.dalvetix.tv.MainApp
import com.dalvetix.tv.SalonApp
import com.dalvetix.tv.click
import com.dalvetix.tv.screenTexts
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.provider.ProviderServer
import stubs.tmdb.TmdbServer
import stubs.torrivel.TorriVelServer

/** The TorriVel account, its sync and its rows, with the real container and the stand-ins. */
@RunWith(HostRunner::class)
@Config(application = SalonApp::class, qualifiers = "xlarge-land")
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
class TorriVelTest {
    private val container: AppContainer = (RuntimeEnvironment.getApplication() as SalonApp).container
    private val provider = ProviderServer()
    private val tmdb = TmdbServer()
    private val torrivel = TorriVelServer()

    init {
        TorriVelRequest.baseUrl = torrivel.start()
        TmdbApi.baseUrl = tmdb.start()
        container.securePrefs.putString("tmdb_key", tmdb.apiKey)
        container.securePrefs.putString("torrivel_key", torrivel.apiKey)
        container.securePrefs.putString("torrivel_secret", torrivel.secret)
    }

    @After
    fun stop() {
        provider.stop()
        tmdb.stop()
        torrivel.stop()
    }

    /** The provider's catalogue imported, and the member signed in to TorriVel. */
    private fun signIn() {
        val server = provider.start()
        container.securePrefs.putString("server", server.baseUrl)
        container.securePrefs.putString("user", server.username)
        container.securePrefs.putString("pass", server.password)
        runBlocking { container.contentRepository.refreshIfOlderThan(0) }
        container.securePrefs.putString("torrivel_token", torrivel.login())
    }

    private fun show(content: @Composable () -> Unit): ComponentActivity =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply {
            setContent { AppTheme.Theme(AppColors.background) { content() } }
        }

    /** The activity's window and the dialog shown over it, if any. */
    private fun ComponentActivity.roots() =
        listOf(window.decorView) + listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    private fun ComponentActivity.texts() = roots().flatMap(::screenTexts)

    /** Clicks the last clickable element, of the window or its dialog, that shows [text]. */
    private fun ComponentActivity.press(text: String) {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
        val target = roots().flatMap(::composeViews).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .last { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }
        target.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Runs the main looper, its clock moving on, and lays the compositions out (the host draws
     * nothing, so Compose's own relayouts would wait) until [done] holds; the looper runs often in
     * between, as each step of the loads comes back to the main thread.
     */
    private fun ComponentActivity.idleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            repeat(10) {
                Thread.sleep(5)
                shadowOf(Looper.getMainLooper()).idle()
            }
            roots().flatMap(::composeViews).forEach { it.measureAndLayoutForTest() }
            if (done()) return true
        }
        return done()
    }

    /** Waits until the screen shows [text]; fails with what it shows instead. */
    private fun ComponentActivity.awaitText(text: String) {
        if (!idleUntil { text in texts() }) throw AssertionError("« $text » absent : ${texts()}")
    }

    private fun composeViews(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T> server(read: TorriVelServer.() -> T): T = synchronized(torrivel) { torrivel.read() }

    @Test
    fun loginShowsACodeAndStoresTheTokenOnceApproved() {
        torrivel.pollsBeforeApproval = Int.MAX_VALUE
        val activity = show { LoginScreen(container) }
        assertTrue(activity.idleUntil { "Se connecter" in activity.texts() })
        click(activity, "Se connecter")

        assertTrue(activity.idleUntil { activity.texts().any(CODE::matches) })
        val texts = activity.texts()
        assertTrue(texts.toString(), "et tape ce code :" in texts && texts.any { it.startsWith(TorriVelRequest.baseUrl) && it.endsWith("/device") })
        assertTrue(texts.toString(), "Nouveau code" in texts && "En attente de validation…" in texts)
        assertNull(container.securePrefs.getString("torrivel_token"))

        torrivel.approve(texts.first(CODE::matches))
        assertTrue(activity.idleUntil { "Synchroniser maintenant" in activity.texts() })
        assertTrue(activity.texts().toString(), "Connecté ✓" in activity.texts() && "Se déconnecter" in activity.texts())
        // The stored token is the member's.
        assertEquals(7 to "salon-demo", runBlocking { container.statusSettings.getMemberInfos() })

        click(activity, "Se déconnecter")
        assertNull(container.securePrefs.getString("torrivel_token"))
        activity.awaitText("Déconnecté.")
        assertTrue(activity.texts().toString(), "Se connecter" in activity.texts())
    }

    @Test
    fun anExpiredCodeShowsItsMessage() {
        torrivel.pollsBeforeApproval = Int.MAX_VALUE
        torrivel.expiresIn = 2
        val activity = show { LoginScreen(container) }
        assertTrue(activity.idleUntil { "Se connecter" in activity.texts() })
        click(activity, "Se connecter")

        assertTrue(activity.idleUntil { "Code expiré : demande un nouveau code." in activity.texts() })
        assertFalse(activity.texts().any(CODE::matches))
        assertTrue("Se connecter" in activity.texts())
        assertNull(container.securePrefs.getString("torrivel_token"))
    }

    @Test
    fun aSyncBringsTheMembersShowsAndMoviesIntoMyList() {
        signIn()
        val tracker = container.playbackTracker
        // Seen on TorriVel, still in the app's list.
        runBlocking { tracker.saveProgress("movie", 1002) }
        val activity = show { LoginScreen(container) }
        assertTrue(activity.idleUntil { "Synchroniser maintenant" in activity.texts() })
        click(activity, "Synchroniser maintenant")

        val done = "Synchronisé (salon-demo) : 3 ajout(s) à Ma liste, 1 film(s) vu(s)"
        activity.awaitText(done)
        val frontier = runBlocking { container.contentRepository.contentDao.getMoviesByTmdbId("71001").first().streamId }
        // The archived show and the film the catalogue lacks stay out; the seen film leaves the list.
        assertEquals(setOf("series:501", "series:502", "movie:$frontier"), runBlocking { tracker.getFavoriteKeys() })
        Thread.sleep(500)
        activity.idleUntil { true }
        // ... and stays seen on TorriVel.
        assertEquals(1, server { movieStates[12] })
    }

    @Test
    fun whatTheAppMarksReachesTorriVel() {
        signIn()
        val tracker = container.playbackTracker
        val episode = PlayRequest("episode", 5012, 501, "Les Veilleurs", "S1 É2 · Brouillard", null, "mkv", "http://x/5012.mkv",
            0L, emptyList<String>(), 1, 2, false, 0, 0L, 0L, 0L, 0)
        // Watched to the end: seen on TorriVel with the episodes before it.
        runBlocking { tracker.saveWatchPosition(episode, 2_600_000L, 2_640_000L) }
        // Added to the list: "à voir" on TorriVel.
        runBlocking { tracker.setFavorite("movie", 1003, false) }

        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !server { 1012 in watched && movieStates[13] == 0 }) Thread.sleep(50)
        assertEquals(setOf(1011, 1012), server { watched.toSet() })
        assertEquals(0, server { movieStates[13] })
    }

    @Test
    fun theAVoirRowOnHomeShowsTheMembersList() {
        signIn()
        val activity = show { MainApp(container, MutableStateFlow(0), MutableStateFlow(null)) {} }

        activity.awaitText("S01 É02 · 3 à voir")
        val texts = activity.texts()
        val row = texts.indexOf("À regarder")
        // Shows not started, then the films to see, then the shows in progress.
        assertTrue(texts.toString(), row >= 0 && row < texts.indexOf("S01 É01 · 2 à voir"))
        assertTrue(texts.toString(), texts.indexOf("S01 É01 · 2 à voir") < texts.indexOf("La Dernière Frontière"))
        assertTrue(texts.toString(), texts.indexOf("La Dernière Frontière") < texts.indexOf("S01 É02 · 3 à voir"))
    }

    @Test
    fun theTorriVelViewOfMyListShowsTheShelvesAndActsOnThem() {
        signIn()
        val opened = mutableListOf<Pair<String, Int>>()
        val activity = show { LibraryScreen(container) { kind, id -> opened += kind to id } }

        activity.awaitText("Séries à commencer · 2")
        val texts = activity.texts()
        assertTrue(texts.toString(), "3 séries à suivre · 2 films à voir" in texts && "Séries en cours · 1" in texts)
        assertTrue(texts.toString(), "S01 É02 · 3 à voir" in texts && "Absent du catalogue" in texts)
        // The first title takes the focus: its status is shown over the shelves.
        activity.awaitText("Prochain épisode : S01 É02 — Brouillard · 3 à voir")

        // A title the catalogue has opens; another one offers its actions.
        activity.press("Petit Nuage")
        assertEquals(listOf("series" to 502), opened)
        activity.press("Les Gardiens du Port")
        activity.awaitText("Retirer de TorriVel")
        activity.press("Retirer de TorriVel")
        activity.awaitText("Séries à commencer · 1")
        assertFalse(server { 3 in followed })
    }

    private companion object {
        val CODE = Regex("[A-Z0-9]{4}-[A-Z0-9]{4}")
    }
}
