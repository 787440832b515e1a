package app.search

import android.os.Looper
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.actions.AppContainer
import app.actions.registerRoutes
import app.catalog2.PlayRequest
import app.core.DiagLog
import app.guide.ContentBuilder
import app.player2.PlayerBackend
import app.player2.PlayerController
import app.theme.AppColors
import app.theme.AppTheme
import app.torrivel.api.openPlayerOrReplay
import com.dalvetix.tv.HostRunner
import com.dalvetix.tv.SalonApp
import com.dalvetix.tv.click
import com.dalvetix.tv.installDecoders
import com.dalvetix.tv.screenTexts
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.provider.ProviderServer
import java.time.Duration

/** Playback from the player route, with the real container and the provider stand-in's streams. */
@RunWith(HostRunner::class)
@Config(application = SalonApp::class, qualifiers = "xlarge-land")
class PlayerScreenTest {
    private val container: AppContainer = (RuntimeEnvironment.getApplication() as SalonApp).container
    private val provider = ProviderServer()
    private val server = provider.start()
    private lateinit var nav: NavHostController
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply {
        setContent {
            AppTheme.Theme(AppColors.background) {
                nav = rememberNavController()
                val scope = rememberCoroutineScope()
                val context = LocalContext.current
                NavHost(nav, "home") {
                    // openPlayerOrReplay puts the details under the player: empty ones, which the
                    // graph's own replace once their issue registers them.
                    composable("movie/{id}") {}
                    composable("series/{id}") {}
                    registerRoutes(this, container, nav, scope, context)
                }
            }
        }
    }

    init {
        installDecoders()
        container.securePrefs.putString("server", server.baseUrl)
        container.securePrefs.putString("user", server.username)
        container.securePrefs.putString("pass", server.password)
        runBlocking { container.contentRepository.refreshIfOlderThan(0) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() {
        PlayerController.current?.release()
        provider.stop()
    }

    private fun texts() = screenTexts(activity.window.decorView)
    private fun controller() = PlayerController.current!!
    private fun state() = controller().state.value

    private fun play(request: PlayRequest) {
        openPlayerOrReplay(container, nav, activity, request)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the host's clock in steps of [stepMs] until [done] holds, for at most [ms] of it. */
    private fun advanceUntil(ms: Long, stepMs: Long = 250, done: () -> Boolean = { false }): Boolean {
        var left = ms
        while (left > 0 && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            Thread.sleep(15)
            left -= stepMs
        }
        return done()
    }

    private fun key(code: Int) {
        activity.window.decorView.findFocus()?.let { } ?: activity.window.decorView.requestFocus()
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun movie(id: Int) = runBlocking { ContentBuilder.loadMovie(container, id, false)!! }

    @Test
    fun aMovieOfTheProviderPlaysSavesItsPositionAndResumesThere() {
        val request = movie(1001)
        play(request)
        assertTrue(advanceUntil(10_000) { state().playing })
        assertEquals(PlayerBackend.EXO, state().engine)
        // The main address plays first, before the versions of the same film.
        assertEquals(request.url, controller().sources.first())
        assertTrue(request.title in texts())
        assertTrue(advanceUntil(30_000) { state().positionMs >= 20_000 })

        nav.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        val saved = advanceUntil(5_000) {
            (runBlocking { container.playbackTracker.deleteProgress("movie:1001") }?.positionMs ?: 0) >= 20_000
        }
        assertTrue(saved)
        val resumed = movie(1001)
        assertTrue(resumed.startMs >= 20_000)
        play(resumed)
        assertTrue(advanceUntil(10_000) { state().playing })
        assertTrue(state().positionMs >= resumed.startMs)
    }
}
