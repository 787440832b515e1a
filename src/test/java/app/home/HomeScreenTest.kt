/*
 * Robolectric tests of the home screen, composing MainApp with the application's container after a
 * blocking catalogue import from a local provider server. The init block stores the credentials,
 * imports the catalogue, and answers the first-run prompts so that none of them covers the home
 * screen. Each test opens its own activity, waits with idleAdvancing for a text that screenTexts
 * reads from the view tree, and then acts through the shared click helper, the back dispatcher or
 * a side-menu entry found by its icon's description. Several checks compare positions in the text
 * list, which follows the order of the tree.
 */
package app.home

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.actions.AppContainer
import app.actions.TaskRunner
import app.catalog2.PlayRequest
import app.theme.AppColors
import app.theme.AppTheme
import com.dalvetix.tv.HostRunner
import com.dalvetix.tv.MainApp
import com.dalvetix.tv.SalonApp
import com.dalvetix.tv.click
import com.dalvetix.tv.idleAdvancing
import com.dalvetix.tv.screenTexts
import com.dalvetix.tv.semanticsNodes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.provider.ProviderServer

/** The home screen after sign-in: MainApp with the real container and the provider's catalogue. */
@RunWith(HostRunner::class)
@Config(application = SalonApp::class, qualifiers = "xlarge-land")
class HomeScreenTest {
    /**
     * The application's container, so the tests read saved progress and lists from the same stores
     * that the screens use.
     */
    private val container: AppContainer = (RuntimeEnvironment.getApplication() as SalonApp).container
    private val provider = ProviderServer()

    init {
        // The server is started here and only the provider is kept, for stop.
        val server = provider.start()
        container.securePrefs.putString("server", server.baseUrl)
        container.securePrefs.putString("user", server.username)
        container.securePrefs.putString("pass", server.password)
        // Blocking, so the catalogue rows have data as soon as MainApp is composed.
        runBlocking { container.contentRepository.refreshIfOlderThan(0) }
        // The first-run questions (kids profile, reports) already answered.
        TaskRunner(container, 6).invoke()
        container.licenseManager.setAutoReport(false)
    }

    @After
    fun stop() = provider.stop()

    /**
     * The activity is composed straight into MainApp, which picks its first screen from the
     * container's state.
     */
    private fun open(): ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply {
        setContent { AppTheme.Theme(AppColors.background) { MainApp(container, MutableStateFlow(0), MutableStateFlow(null)) {} } }
    }

    private fun ComponentActivity.texts() = screenTexts(window.decorView)

    /** Clicks the side menu's entry [label] (collapsed, the menu shows it as an icon). */
    private fun ComponentActivity.chooseInSideMenu(label: String) {
        // Takes the last clickable node that has a child described exactly as label, so a
        // clickable parent of the icon matches, not the icon itself.
        val entry = semanticsNodes(this).last { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.children.any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(label) }
        }
        // The click action is invoked directly, without moving focus; the !! fails the test if the
        // node has no action.
        entry.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun homeShowsTheHeroAndTheCatalogueRows() {
        val activity = open()

        // "Nouvelles séries" is the row heading that marks the home page as loaded.
        assertTrue(idleAdvancing { "Nouvelles séries" in activity.texts() })
        val texts = activity.texts()
        // The hero: the one series with a backdrop, and its buttons.
        assertTrue(texts.toString(), "Les Veilleurs" in texts && "▶  Lecture" in texts && "Plus d'infos" in texts)
        // The recent-additions rows list the provider's titles, the 4K copy under its clean title.
        val movies = texts.indexOf("Ajouts récents")
        // Positions follow tree order: the heading must be present and not first, and the movie
        // title must come after it.
        assertTrue(texts.toString(), movies > 0 && texts.indexOf("Course Contre la Nuit") > movies)
        assertTrue(texts.toString(), texts.indexOf("Petit Nuage") > texts.indexOf("Nouvelles séries"))
    }

    @Test
    fun choosingACategoryInTheSideMenuChangesTheRows() {
        val activity = open()
        assertTrue(idleAdvancing { "Nouvelles séries" in activity.texts() })
        // The 4K row does not show on the home page.
        assertTrue("En 4K" !in activity.texts())

        activity.chooseInSideMenu("Films")

        // Choosing Films must both bring in the 4K row and drop the series row.
        assertTrue(activity.texts().toString(), idleAdvancing { "En 4K" in activity.texts() && "Nouvelles séries" !in activity.texts() })
    }

    @Test
    fun theOptionsDialogAddsAMovieToMyList() {
        val activity = open()
        assertTrue(idleAdvancing { "Course Contre la Nuit" in activity.texts() })
        assertTrue("À regarder" !in activity.texts())

        // A long press on the poster opens the options dialog.
        click(activity, "Course Contre la Nuit", SemanticsActions.OnLongClick)
        // The dialog's own window shows once the looper has run.
        assertTrue(idleAdvancing { runCatching { click(activity, "+ Ajouter à Ma liste") }.isSuccess })
        // The row is added above the rows in view, once stored: back at the top, it shows.
        assertTrue(activity.texts().toString(), idleAdvancing { activity.chooseInSideMenu("Accueil"); "À regarder" in activity.texts() })
        val texts = activity.texts()
        // The entry right after the row heading is the title that was added.
        assertTrue(texts.toString(), texts[texts.indexOf("À regarder") + 1] == "Course Contre la Nuit")
    }

    @Test
    fun theSecondBackInARowClosesTheApp() {
        val activity = open()
        assertTrue(idleAdvancing { "Nouvelles séries" in activity.texts() })

        activity.onBackPressedDispatcher.onBackPressed()
        // The first back only shows a hint and leaves the activity running.
        assertTrue(idleAdvancing { "Appuie encore sur Retour pour quitter" in activity.texts() })
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        // The second back finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aMovieWithSavedProgressShowsInContinueWatching() {
        // Arguments are positional; the ones that matter here are the kind "movie", id 1003 and
        // the title.
        val movie = PlayRequest("movie", 1003, null, "Le Grand Détour", null, null, "mkv", "http://x/1003.mkv",
            0L, emptyList<String>(), null, null, false, 0, 0L, 0L, 0L, 0)
        // 600,000 ms watched out of 6,000,000 ms leaves 5,400,000 ms, which is 90 minutes and
        // shows as "reste 1 h 30".
        runBlocking { container.playbackTracker.saveWatchPosition(movie, 600_000L, 6_000_000L) }
        val activity = open()

        // The wait's result is ignored; the assertion below fails with the texts if the row never
        // came.
        idleAdvancing { "Continuer à regarder" in activity.texts() }
        assertTrue(activity.texts().toString(), "Continuer à regarder" in activity.texts())
        val texts = activity.texts()
        assertTrue(texts.toString(), texts.indexOf("Le Grand Détour") > texts.indexOf("Continuer à regarder"))
        assertTrue(texts.toString(), "reste 1 h 30" in texts)
        assertTrue(texts.toString(), "▶  Lecture" in texts && "Plus d'infos" in texts)
    }
}
