/*
 * Robolectric tests of the detail, search, my-list and actor screens, reached through the app's
 * routes in a NavHost that starts on an empty "player" route. Before each test, the provider's
 * credentials and a TMDB key are stored, TmdbApi.baseUrl is pointed at a local TMDB server, and
 * the catalogue import must report success. open composes the graph, waits for the start route and
 * then navigates to the route under test. texts and described read the semantics tree, and shows
 * waits for a text that contains the given one.
 */
package app.movies.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.actions.AppContainer
import app.actions.registerRoutes
import app.theme.AppColors
import app.theme.AppTheme
import app.network.TmdbApi
import app.settings.SettingsClickAction
import com.dalvetix.tv.HostRunner
import com.dalvetix.tv.SalonApp
import com.dalvetix.tv.click
import com.dalvetix.tv.idleAdvancing
import com.dalvetix.tv.semanticsNodes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.provider.ProviderServer
import stubs.tmdb.TmdbServer

/**
 * Details, search and my list on their routes of the app's nav graph, with the real container on
 * the provider stand-in's catalogue. The player route is left empty here: the pending request is
 * what it would read.
 */
@RunWith(HostRunner::class)
@Config(application = SalonApp::class, qualifiers = "xlarge-land")
class DetailScreensTest {
    private val container: AppContainer = (RuntimeEnvironment.getApplication() as SalonApp).container
    private val provider = ProviderServer()
    private val server = provider.start()
    /**
     * Built here but started in importCatalogue, which gives it its address.
     */
    private val tmdb = TmdbServer()
    private lateinit var nav: NavHostController
    /**
     * One activity for the whole test; open sets its content, and a second open would replace it.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Before
    fun importCatalogue() = runBlocking {
        container.securePrefs.putString("server", server.baseUrl)
        container.securePrefs.putString("user", server.username)
        container.securePrefs.putString("pass", server.password)
        // A shared setting, pointed at this test's TMDB server before any screen fetches details.
        TmdbApi.baseUrl = tmdb.start()
        container.securePrefs.putString("tmdb_key", tmdb.apiKey)
        // Must report true, so a failed import stops the test before any screen is opened.
        assertTrue(container.contentRepository.refreshIfOlderThan(0))
    }

    @After
    fun stop() {
        provider.stop()
        tmdb.stop()
    }

    private fun open(route: String) {
        activity.setContent {
            AppTheme.Theme(AppColors.background) {
                // Reassigned on each recomposition; tests use it to navigate and to read the
                // current route.
                nav = rememberNavController()
                val scope = rememberCoroutineScope()
                val context = LocalContext.current
                // Starting on the empty player route keeps every screen under test off the start
                // destination.
                NavHost(nav, "player") {
                    registerRoutes(this, container, nav, scope, context)
                    composable("player") {}
                }
            }
        }
        // The result is not checked; the navigate below needs the graph to be set up first.
        idleAdvancing { nav.currentDestination?.route == "player" }
        nav.navigate(route)
    }

    /** The texts of the screen and of its dialogs. */
    private fun texts() = semanticsNodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }

    /** Waits until a text of the screen or of a dialog holds [text], and fails showing them if none comes. */
    private fun shows(text: String) {
        // A text counts when it contains text, so "1 résultat" also matches a longer label.
        val shown = idleAdvancing { texts().any { text in it } }
        assertTrue("\"$text\" not in ${texts()}", shown)
    }

    private fun click(text: String) = click(activity, text)

    private fun type(text: String) {
        // Uses the first node that accepts SetText, so the screen is expected to have one text
        // field; SetText replaces the whole field, so each call starts a new query.
        semanticsNodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** Whether an image of the screen is described as [text] (a title shown as its logo). */
    private fun described(text: String) = semanticsNodes(activity).any { text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    @Test
    fun aMovieShowsItsDetailsAndLecturePlaysItsStream() {
        open("movie/1001")
        shows("Une patrouille isolée doit tenir un poste de montagne jusqu'au dégel.")
        // TMDB's logo shows the title; its cast shows under the details.
        shows("Anne Morel")
        assertTrue(described("La Dernière Frontière"))
        assertTrue(texts().toString(), listOf("Lieutenant Morel", "Paul Vidal", "Réalisation : Claire Dufour").all { it in texts() })

        click("▶  Lecture")
        // The request is recorded before the route changes, so the test waits for it first.
        assertTrue(idleAdvancing { container.playbackTracker.currentItem != null })
        val request = container.playbackTracker.currentItem!!
        assertEquals("movie", request.kind)
        // Movie URLs end with /movie/user/password/id.ext, using the file's extension.
        assertTrue(request.url.endsWith("/movie/${server.username}/${server.password}/1001.mkv"))
        assertTrue(idleAdvancing { nav.currentDestination?.route == "player" })
    }

    @Test
    fun withTheExternalPlayerOnAndNoAppForTheStreamLecturePlaysInTheBuiltInPlayer() {
        SettingsClickAction(container, 3).invoke()
        // Confirms that the settings action switched the external player on.
        assertTrue(container.playerSettings.getSettings().externalPlayer)
        open("movie/1001")
        shows("▶  Lecture")
        click("▶  Lecture")
        assertTrue(idleAdvancing { nav.currentDestination?.route == "player" })
        // With no app there to take the stream, the built-in player gets movie 1001.
        assertEquals(1001, container.playbackTracker.currentItem?.contentId)
    }

    @Test
    fun aMovieAddedFromItsDetailsShowsInMyList() {
        open("mylist")
        shows("Ta liste est vide.")
        // Navigated from the list's route, so returning to the list below shows the new state.
        nav.navigate("movie/1003")
        shows("+ Ma liste")
        click("+ Ma liste")
        // The button's label changes once the movie is stored.
        shows("✓ Ma liste")

        nav.navigate("mylist")
        shows("Le Grand Détour")
        // The series filter is empty because only a movie was added.
        click("Séries")
        shows("Rien dans ce filtre.")
    }

    @Test
    fun aSeriesShowsItsSeasonsAndEpisodesAndAnEpisodeMarkedWatchedShowsOnTheList() {
        open("series/501")
        // The first episode's title shows once the seasons have loaded.
        shows("1. La Relève")
        assertTrue(texts().toString(), listOf("Épisodes", "Saison 1", "Saison 2", "2. Brouillard").all { it in texts() })
        assertTrue(idleAdvancing { described("Les Veilleurs") })
        // The play button names the first season and episode when nothing has been watched yet.
        assertTrue(texts().toString(), "▶  Lecture S1 É1" in texts())

        // Once an episode is watched the next one's season shows, unless a season is chosen.
        click("Saison 1")
        // A long press opens the episode's options.
        click(activity, "2. Brouillard", SemanticsActions.OnLongClick)
        shows("Seulement cet épisode")
        click("Seulement cet épisode")
        // The episode's label gains the watched mark.
        shows("2. Brouillard  ✓ Vu")
        // Season 1 stays on screen because it was chosen explicitly, so episode 1 is still listed.
        assertTrue(texts().toString(), "1. La Relève" in texts())
    }

    @Test
    fun searchFindsATitleByPartOfItAndTellsWhenNothingMatches() {
        open("search")
        shows("Rechercher un film ou une série")
        // A part of a title is enough to match.
        type("veill")
        shows("1 résultat")
        shows("Les Veilleurs")

        // Replaces the earlier query, since SetText overwrites the field.
        type("introuvable")
        shows("Aucun résultat.")
    }

    @Test
    fun theActorPageListsTheActorsTitlesInTheCatalogue() {
        open("movie/1001")
        shows("Anne Morel")
        click("Anne Morel")

        shows("1 titre dans ton catalogue")
        assertTrue(texts().toString(), "Comédienne formée au théâtre, révélée par les films d'aventure." in texts())
        shows("La Dernière Frontière")
        // The destination's route is the pattern, with {id} unfilled, not the path that was
        // navigated to.
        assertEquals("actor/{id}", nav.currentDestination?.route)
    }
}
