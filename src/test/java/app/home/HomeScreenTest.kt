package app.home

import android.os.Looper
import android.view.View.MeasureSpec
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.actions.AppContainer
import app.catalog2.PlayRequest
import app.theme.AppColors
import app.theme.AppTheme
import com.dalvetix.tv.HostRunner
import com.dalvetix.tv.MainApp
import com.dalvetix.tv.SalonApp
import com.dalvetix.tv.screenTexts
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
        assertTrue(texts.toString(), "▶  Lecture" in texts && "Plus d'infos" in texts)
    }
}
