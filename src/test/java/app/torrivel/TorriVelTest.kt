package app.torrivel

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.actions.AppContainer
import app.actions.registerRoutes
import app.catalog2.PlayRequest
import app.network.TmdbApi
import app.theme.AppColors
import app.theme.AppTheme
import com.dalvetix.tv.HostRunner
import com.dalvetix.tv.MainApp
import com.dalvetix.tv.SalonApp
import com.dalvetix.tv.click
import com.dalvetix.tv.idleAdvancing
import com.dalvetix.tv.semanticsNodes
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
import org.robolectric.annotation.Config
import stubs.provider.ProviderServer
import stubs.tmdb.TmdbServer
import stubs.torrivel.TorriVelServer

/**
 * The TorriVel account, its sync and its rows, with the real container on the provider's
 * catalogue and the TMDB and TorriVel stand-ins. The screens open on their routes of the app's
 * nav graph; the account screen is reached from the settings' row once.
 */
@RunWith(HostRunner::class)
@Config(application = SalonApp::class, qualifiers = "xlarge-land")
class TorriVelTest {
    private val container: AppContainer = (RuntimeEnvironment.getApplication() as SalonApp).container
    private val provider = ProviderServer()
    private val tmdb = TmdbServer()
    private val torrivel = TorriVelServer()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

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

    private lateinit var nav: NavHostController

    private fun open(route: String) = activity.setContent {
        AppTheme.Theme(AppColors.background) {
            nav = rememberNavController()
            val scope = rememberCoroutineScope()
            val context = LocalContext.current
            NavHost(nav, route) { registerRoutes(this, container, nav, scope, context) }
        }
    }

    /** The texts of the screen and of its dialogs. */
    private fun texts() = semanticsNodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }

    /** Waits until the screen or a dialog shows [text]; fails with what they show instead. */
    private fun shows(text: String) = assertTrue("« $text » absent : ${texts()}", idleAdvancing { text in texts() })

    private fun <T> server(read: TorriVelServer.() -> T): T = synchronized(torrivel) { torrivel.read() }

    /** S1 É2 of the stand-in's show, as the player hands it to the tracker. */
    private val episode = PlayRequest("episode", 5012, 501, "Les Veilleurs", "S1 É2 · Brouillard", null, "mkv", "http://x/5012.mkv",
        0L, emptyList<String>(), 1, 2, false, 0, 0L, 0L, 0L, 0)

    @Test
    fun loginShowsACodeAndStoresTheTokenOnceApproved() {
        torrivel.pollsBeforeApproval = Int.MAX_VALUE
        // The settings' row leads to the account screen.
        open("settings")
        shows("Compte TorriVel")
        click(activity, "Compte TorriVel")
        val left = idleAdvancing { "Compte TorriVel" !in texts() && "Se connecter" in texts() }
        assertTrue(texts().toString(), left)
        click(activity, "Se connecter")

        assertTrue(idleAdvancing { texts().any(CODE::matches) })
        assertTrue(texts().toString(), texts().any { it.endsWith("/device") } && "En attente de validation…" in texts())
        assertNull(container.securePrefs.getString("torrivel_token"))

        torrivel.approve(texts().first(CODE::matches))
        shows("Connecté ✓")
        // The stored token is the member's.
        assertEquals(7 to "salon-demo", runBlocking { container.torriVelClient.getMemberInfos() })

        click(activity, "Se déconnecter")
        shows("Déconnecté.")
        assertNull(container.securePrefs.getString("torrivel_token"))
    }

    @Test
    fun anExpiredCodeShowsItsMessage() {
        torrivel.pollsBeforeApproval = Int.MAX_VALUE
        torrivel.expiresIn = 2
        open("torrivel")
        shows("Se connecter")
        click(activity, "Se connecter")

        shows("Code expiré : demande un nouveau code.")
        assertFalse(texts().any(CODE::matches))
        assertNull(container.securePrefs.getString("torrivel_token"))
    }

    @Test
    fun aSyncBringsTheMembersShowsAndMoviesIntoMyList() {
        signIn()
        // Seen on TorriVel, still in the app's list.
        runBlocking { container.playbackTracker.addToMyList("movie", 1002) }
        open("torrivel")
        shows("Synchroniser maintenant")
        click(activity, "Synchroniser maintenant")

        shows("Synchronisé (salon-demo) : 3 ajout(s) à Ma liste, 1 film(s) vu(s)")
        val frontier = runBlocking { container.contentRepository.contentDao.getMoviesByTmdbId("71001").first().streamId }
        // The archived show and the film the catalogue lacks stay out; the seen film leaves the list...
        assertEquals(setOf("series:501", "series:502", "movie:$frontier"), runBlocking { container.playbackTracker.getFavoriteKeys() })
        // ... and stays seen on TorriVel (a hook of the list's change would run in the background).
        idleAdvancing(1_000) { false }
        assertEquals(1, server { movieStates[12] })
    }

    @Test
    fun anEpisodeWatchedInTheAppReachesTorriVel() {
        signIn()
        // Watched to the end, as the player saves it: seen on TorriVel, with the episodes before it.
        runBlocking { container.playbackTracker.saveWatchPosition(episode, 2_600_000L, 2_640_000L) }
        // Added to the list: "à voir" on TorriVel.
        runBlocking { container.playbackTracker.toggleFavorite("movie", 1003, false) }

        idleAdvancing(20_000) { server { 1012 in watched && movieStates[13] == 0 } }
        assertEquals(setOf(1011, 1012), server { watched.toSet() })
        assertEquals(0, server { movieStates[13] })
    }

    @Test
    fun anEpisodeMarkedWatchedFromContinueWatchingReachesTorriVel() {
        signIn()
        runBlocking { container.playbackTracker.saveWatchPosition(episode, 600_000L, 2_640_000L) }
        open("home")
        shows("Continuer à regarder")

        click(activity, "Les Veilleurs", SemanticsActions.OnLongClick)
        assertTrue(idleAdvancing { runCatching { click(activity, "Marquer comme vu") }.isSuccess })
        idleAdvancing(20_000) { server { 1012 in watched } }
        assertTrue(server { watched.toString() }, server { 1012 in watched })
    }

    @Test
    fun anEpisodeMarkedWatchedAloneInItsDetailsIsSeenAloneOnTorriVel() {
        signIn()
        open("mylist")
        assertTrue(idleAdvancing { nav.currentDestination?.route == "mylist" })
        nav.navigate("series/501")
        shows("Saison 2")
        click(activity, "Saison 2")
        shows("2. La Tempête")
        click(activity, "2. La Tempête", SemanticsActions.OnLongClick)
        shows("Seulement cet épisode")
        click(activity, "Seulement cet épisode")
        // Seen on TorriVel, without S2 É1 before it.
        idleAdvancing(20_000) { 1022 in server { watched } }
        assertEquals(setOf(1011, 1022), server { watched.toSet() })
    }

    @Test
    fun theAVoirRowOnHomeShowsTheMembersList() {
        signIn()
        activity.setContent { AppTheme.Theme(AppColors.background) { MainApp(container, MutableStateFlow(0), MutableStateFlow(null)) {} } }

        shows("S01 É02 · 3 à voir")
        val texts = texts()
        // Under "À regarder": the shows not started, then the films to see, then the shows in progress.
        assertTrue(texts.toString(), texts.indexOf("À regarder") in 0 until texts.indexOf("S01 É01 · 2 à voir"))
        assertTrue(texts.toString(), texts.indexOf("S01 É01 · 2 à voir") < texts.indexOf("La Dernière Frontière"))
        assertTrue(texts.toString(), texts.indexOf("La Dernière Frontière") < texts.indexOf("S01 É02 · 3 à voir"))
    }

    @Test
    fun myListShowsTheTorriVelShelvesAndActsOnThem() {
        signIn()
        open("mylist")

        shows("Séries à commencer · 2")
        assertTrue(texts().toString(), "3 séries à suivre · 2 films à voir" in texts() && "Séries en cours · 1" in texts())
        // A title the catalogue lacks offers its actions on TorriVel.
        click(activity, "Les Gardiens du Port")
        shows("Retirer de TorriVel")
        click(activity, "Retirer de TorriVel")
        shows("Séries à commencer · 1")
        assertFalse(server { 3 in followed })
    }

    private companion object {
        val CODE = Regex("[A-Z0-9]{4}-[A-Z0-9]{4}")
    }
}
