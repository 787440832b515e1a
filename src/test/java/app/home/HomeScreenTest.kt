package app.home

import android.app.Dialog
import android.os.Looper
import android.view.View.MeasureSpec
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.actions.AppContainer
import app.catalog2.PlayRequest
import app.theme.AppColors
import app.theme.AppTheme
import com.dalvetix.tv.HostRunner
import com.dalvetix.tv.MainApp
import com.dalvetix.tv.SalonApp
import com.dalvetix.tv.screenTexts
import com.dalvetix.tv.semanticsNodes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.provider.ProviderServer

/** The home screen after sign-in: MainApp with the real container and the provider's catalogue. */
@RunWith(HostRunner::class)
@Config(application = SalonApp::class, qualifiers = "xlarge-land")
class HomeScreenTest {
    private val container: AppContainer = (RuntimeEnvironment.getApplication() as SalonApp).container
    private val provider = ProviderServer()

    init {
        val server = provider.start()
        container.securePrefs.putString("server", server.baseUrl)
        container.securePrefs.putString("user", server.username)
        container.securePrefs.putString("pass", server.password)
        runBlocking { container.contentRepository.refreshIfOlderThan(0) }
    }

    @After
    fun stop() = provider.stop()

    private fun open(): ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply {
        setContent { AppTheme.Theme(AppColors.background) { MainApp(container, MutableStateFlow(0), MutableStateFlow(null)) {} } }
    }

    private fun ComponentActivity.texts() = screenTexts(window.decorView)

    /**
     * Runs the main looper, its clock moving on so that animations end, and lays the window out
     * (the host draws nothing, so Compose's own relayouts wait for a traversal), until [done] holds.
     */
    private fun ComponentActivity.idleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        val root = window.decorView
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            root.measure(MeasureSpec.makeMeasureSpec(root.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(root.height, MeasureSpec.EXACTLY))
            root.layout(0, 0, root.width, root.height)
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap(::texts)

    /** Runs the action of the last node holding [text] that has it, on the screen or in a dialog. */
    private fun act(nodes: List<SemanticsNode>, text: String, action: androidx.compose.ui.semantics.SemanticsPropertyKey<*>) {
        val node = nodes.last { it.config.getOrNull(action) != null && text in texts(it) }
        @Suppress("UNCHECKED_CAST")
        (node.config[action] as androidx.compose.ui.semantics.AccessibilityAction<() -> Boolean>).action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun dialogTexts(): List<String> = ShadowDialog.getShownDialogs().filter(Dialog::isShowing)
        .flatMap { screenTexts(it.window!!.decorView) }

    private fun dialogNodes(): List<SemanticsNode> = ShadowDialog.getShownDialogs().filter(Dialog::isShowing).flatMap { dialog ->
        fun walk(view: android.view.View): List<SemanticsNode> = when (view) {
            is androidx.compose.ui.platform.ViewRootForTest -> {
                fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
                all(view.semanticsOwner.unmergedRootSemanticsNode)
            }
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
            else -> emptyList()
        }
        walk(dialog.window!!.decorView)
    }

    @Test
    fun homeShowsTheHeroAndTheCatalogueRowsAndTheMenuChangesThem() {
        val activity = open()
        activity.idleUntil { "La Dernière Frontière" in activity.texts() && "Nouvelles séries" in activity.texts() }
        assertTrue(activity.texts().toString(), "La Dernière Frontière" in activity.texts() && "Nouvelles séries" in activity.texts())
        val home = activity.texts()
        assertTrue(home.toString(), "▶  Lecture" in home && "Plus d'infos" in home)
        assertTrue(home.toString(), "Les Veilleurs" in home)

        act(semanticsNodes(activity), "Films", SemanticsActions.OnClick)

        activity.idleUntil { "Nouvelles séries" !in activity.texts() && "En 4K" in activity.texts() }
        assertTrue(activity.texts().toString(), "Nouvelles séries" !in activity.texts() && "En 4K" in activity.texts())
        assertTrue(activity.texts().toString(), "Course Contre la Nuit" in activity.texts())
    }

    @Test
    fun theOptionsDialogAddsAMovieToMyList() {
        val activity = open()
        activity.idleUntil { "La Dernière Frontière" in activity.texts() }
        assertTrue(activity.texts().toString(), "La Dernière Frontière" in activity.texts())
        assertTrue("À regarder" !in activity.texts())

        act(semanticsNodes(activity), "La Dernière Frontière", SemanticsActions.OnLongClick)
        activity.idleUntil { "+ Ajouter à Ma liste" in dialogTexts() }
        assertTrue(dialogTexts().toString(), "+ Ajouter à Ma liste" in dialogTexts())
        act(dialogNodes(), "+ Ajouter à Ma liste", SemanticsActions.OnClick)

        activity.idleUntil { "À regarder" in activity.texts() }
        assertTrue(activity.texts().toString(), "À regarder" in activity.texts())
        val list = activity.texts()
        assertTrue(list.toString(), list.indexOf("La Dernière Frontière") > list.indexOf("À regarder"))
    }

    @Test
    fun aMovieWithSavedProgressShowsInContinueWatching() {
        val movie = PlayRequest("movie", 1003, null, "Le Grand Détour", null, null, "mkv", "http://x/1003.mkv",
            0L, emptyList<String>(), null, null, false, 0, 0L, 0L, 0L, 0)
        runBlocking { container.playbackTracker.saveWatchPosition(movie, 600_000L, 6_000_000L) }
        val activity = open()

        activity.idleUntil { "Continuer à regarder" in activity.texts() }
        assertTrue(activity.texts().toString(), "Continuer à regarder" in activity.texts())
        val texts = activity.texts()
        assertTrue(texts.toString(), texts.indexOf("Le Grand Détour") > texts.indexOf("Continuer à regarder"))
        assertTrue(texts.toString(), "reste 1 h 30" in texts)
    }
}
