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
import com.dalvetix.tv.HostRunner
import com.dalvetix.tv.SalonApp
import com.dalvetix.tv.act
import com.dalvetix.tv.allTexts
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
    private val tmdb = TmdbServer()
    private lateinit var nav: NavHostController
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Before
    fun importCatalogue() = runBlocking {
        container.securePrefs.putString("server", server.baseUrl)
        container.securePrefs.putString("user", server.username)
        container.securePrefs.putString("pass", server.password)
        TmdbApi.baseUrl = tmdb.start()
        container.securePrefs.putString("tmdb_key", tmdb.apiKey)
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
                nav = rememberNavController()
                val scope = rememberCoroutineScope()
                val context = LocalContext.current
                NavHost(nav, "player") {
                    registerRoutes(this, container, nav, scope, context)
                    composable("player") {}
                }
            }
        }
        idleAdvancing(activity) { nav.currentDestination?.route == "player" }
        nav.navigate(route)
    }

    private fun texts() = allTexts(activity)

    private fun shows(text: String): Boolean = idleAdvancing(activity) { texts().any { text in it } }.also { if (!it) { val c = android.view.Choreographer.getInstance(); val d = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor]!!; println("DBG last=" + org.robolectric.util.ReflectionHelpers.getField<Any>(c, "mLastFrameTimeNanos") + " sched=" + org.robolectric.util.ReflectionHelpers.getField<Any>(c, "mFrameScheduled") + " now=" + android.os.SystemClock.uptimeMillis() + " dsched=" + org.robolectric.util.ReflectionHelpers.getField<Any>(d, "scheduledFrameDispatch") + " tsched=" + org.robolectric.util.ReflectionHelpers.getField<Any>(d, "scheduledTrampolineDispatch") + " q=" + org.robolectric.util.ReflectionHelpers.getField<Any>(d, "toRunTrampolined") + " frameq=" + org.robolectric.util.ReflectionHelpers.getField<Any>(d, "toRunOnFrame")) }; if (!it) println("not shown: $text in ${texts()} at ${nav.currentBackStack.value.map { e -> e.destination.route + e.arguments }}") }

    private fun click(text: String) = act(activity, text, SemanticsActions.OnClick)

    private fun type(text: String) {
        semanticsNodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** Whether an image of the screen is described as [text] (a title shown as its logo). */
    private fun described(text: String) = semanticsNodes(activity).any { text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    @Test
    fun aMovieShowsItsDetailsAndLecturePlaysItsStream() {
        open("movie/1001")
        assertTrue(shows("Une patrouille isolée doit tenir un poste de montagne jusqu'au dégel."))
        // TMDB's logo shows the title; its cast shows under the details.
        assertTrue(shows("Anne Morel"))
        assertTrue(described("La Dernière Frontière"))
        assertTrue(texts().toString(), listOf("Lieutenant Morel", "Paul Vidal", "Réalisation : Claire Dufour").all { it in texts() })

        click("▶  Lecture")
        assertTrue(idleAdvancing(activity) { container.playbackTracker.currentItem != null })
        val request = container.playbackTracker.currentItem!!
        assertEquals("movie", request.kind)
        assertTrue(request.url.endsWith("/movie/${server.username}/${server.password}/1001.mkv"))
        assertTrue(idleAdvancing(activity) { nav.currentDestination?.route == "player" })
    }

    @Test
    fun aMovieAddedFromItsDetailsShowsInMyList() {
        open("mylist")
        assertTrue(shows("Ta liste est vide."))
        nav.navigate("movie/1003")
        assertTrue(shows("+ Ma liste"))
        click("+ Ma liste")
        assertTrue(shows("✓ Ma liste"))

        nav.navigate("mylist")
        assertTrue(shows("Le Grand Détour"))
        click("Séries")
        assertTrue(shows("Rien dans ce filtre."))
    }

    @Test
    fun aSeriesShowsItsSeasonsAndEpisodesAndAnEpisodeMarkedWatchedShowsOnTheList() {
        open("series/501")
        assertTrue(shows("1. La Relève"))
        assertTrue(texts().toString(), listOf("Épisodes", "Saison 1", "Saison 2", "2. Brouillard").all { it in texts() })
        assertTrue(idleAdvancing(activity) { described("Les Veilleurs") })
        assertTrue(texts().toString(), "▶  Lecture S1 É1" in texts())

        // Once an episode is watched the next one's season shows, unless a season is chosen.
        click("Saison 1")
        act(activity, "2. Brouillard", SemanticsActions.OnLongClick)
        assertTrue(shows("Seulement cet épisode"))
        click("Seulement cet épisode")
        assertTrue(shows("2. Brouillard  ✓ Vu"))
        assertTrue(texts().toString(), "1. La Relève" in texts())
    }

    @Test
    fun searchFindsATitleByPartOfItAndTellsWhenNothingMatches() {
        open("search")
        assertTrue(shows("Rechercher un film ou une série"))
        type("veill")
        assertTrue(shows("1 résultat"))
        assertTrue(shows("Les Veilleurs"))

        type("introuvable")
        assertTrue(shows("Aucun résultat."))
    }

    @Test
    fun theActorPageListsTheActorsTitlesInTheCatalogue() {
        open("movie/1001")
        assertTrue(shows("Anne Morel"))
        click("Anne Morel")

        assertTrue(shows("1 titre dans ton catalogue"))
        assertTrue(texts().toString(), "Comédienne formée au théâtre, révélée par les films d'aventure." in texts())
        assertTrue(shows("La Dernière Frontière"))
        assertEquals("actor/{id}", nav.currentDestination?.route)
    }
}
