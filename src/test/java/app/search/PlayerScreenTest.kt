/*
 * Drives the player route end to end under Robolectric. Each test signs the shared container into
 * the local provider server, refreshes the catalogue, then opens a movie, episode or live channel
 * through openPlayerOrReplay on a NavHost composed into a bare activity. From there the tests poll
 * the state flow of PlayerController.current while advanceUntil moves the main looper's clock in
 * steps and gives background threads real time in short sleeps. Keys and clicks reach the player
 * through the activity's window. After each test, stop releases the current controller and stops
 * the server, so the next test starts without a player.
 */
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
    /**
     * The container belongs to the application Robolectric builds for the test, so its preferences
     * and database are the ones the composed routes read.
     */
    private val container: AppContainer = (RuntimeEnvironment.getApplication() as SalonApp).container
    private val provider = ProviderServer()
    /**
     * start runs while the instance is built, so the server is up before init writes its address
     * and credentials.
     */
    private val server = provider.start()
    private lateinit var nav: NavHostController
    /**
     * The activity is set up and its content set while the instance is built, but nav is only
     * assigned once the composition runs; init idles the main looper before any test reads it.
     */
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
                    // Adds the app's own destinations to this graph, with the test's container,
                    // controller, coroutine scope and context.
                    registerRoutes(this, container, nav, scope, context)
                }
            }
        }
    }

    /**
     * Decoders and credentials must be in place before the refresh, which reads the credentials;
     * refreshIfOlderThan(0) forces the load whatever the catalogue's age, and the final idle runs
     * the first composition so nav is assigned.
     */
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
        // Releasing the controller left by the test keeps its playback from running on into the
        // next test; current is null when nothing was played.
        PlayerController.current?.release()
        provider.stop()
    }

    private fun texts() = screenTexts(activity.window.decorView)
    private fun controller() = PlayerController.current!!
    private fun state() = controller().state.value

    /**
     * Navigates to the player and waits up to 2 s of looper time for a controller to exist;
     * callers wait for playback themselves.
     */
    private fun play(request: PlayRequest) {
        openPlayerOrReplay(container, nav, activity, request)
        assertTrue(advanceUntil(2_000) { PlayerController.current != null })
    }

    /** Runs the host's clock in steps of [stepMs] until [done] holds, for at most [ms] of it. */
    private fun advanceUntil(ms: Long, stepMs: Long = 250, sleepMs: Long = 15, done: () -> Boolean = { false }): Boolean {
        // Each round advances the looper by stepMs and sleeps sleepMs of real time so decoding and
        // network threads progress; with the defaults, 10_000 ms allows at most 40 rounds.
        var left = ms
        while (left > 0 && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            Thread.sleep(sleepMs)
            left -= stepMs
        }
        // done is checked once more after the loop, so a condition met on the last step still
        // returns true.
        return done()
    }

    private fun key(code: Int) {
        // Focus is requested only when no view holds it, so the key events below have a target.
        activity.window.decorView.findFocus()?.let { } ?: activity.window.decorView.requestFocus()
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        // Idling after the up event lets the key handlers' effects land before the caller reads
        // state.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The result is forced non-null, so an id the provider does not list fails the test here.
     */
    private fun movie(id: Int) = runBlocking { ContentBuilder.loadMovie(container, id, false)!! }

    @Test
    fun aMovieOfTheProviderPlaysSavesItsPositionAndResumesThere() {
        val request = movie(1001)
        play(request)
        assertTrue(advanceUntil(10_000) { state().playing })
        // With the settings left as they are, playback starts on ExoPlayer.
        assertEquals(PlayerBackend.EXO, state().engine)
        // The main address plays first, before the versions of the same film.
        assertEquals(request.url, controller().sources.first())
        assertTrue(request.title in texts())
        // Playback must pass 20 s before leaving, the position the saved progress is compared with
        // below.
        assertTrue(advanceUntil(30_000) { state().positionMs >= 20_000 })

        // Popping the player route closes it; the progress write is then awaited rather than
        // assumed to be immediate.
        nav.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        val saved = advanceUntil(5_000) {
            (runBlocking { container.playbackTracker.getProgress("movie:1001") }?.positionMs ?: 0) >= 20_000
        }
        assertTrue(saved)
        // Loading the movie again carries the saved progress in startMs.
        val resumed = movie(1001)
        assertTrue(resumed.startMs >= 20_000)
        play(resumed)
        assertTrue(advanceUntil(10_000) { state().playing })
        // A position at or past startMs shows playback resumed there instead of at zero.
        assertTrue(state().positionMs >= resumed.startMs)
    }

    @Test
    fun theRightKeySeeksForwardByTheStep() {
        play(movie(1003))
        assertTrue(advanceUntil(10_000) { state().playing && state().positionMs > 1_000 })
        key(KeyEvent.KEYCODE_BACK) // hides the overlay; the keys then seek
        assertTrue("Pause" !in texts())
        val before = state().positionMs
        key(KeyEvent.KEYCODE_DPAD_RIGHT)
        // One right press must move at least 9 s and less than 15 s past the earlier position,
        // leaving room for playback advancing during the wait.
        assertTrue(advanceUntil(2_000) { state().positionMs >= before + 9_000 })
        assertTrue(state().positionMs < before + 15_000)
    }

    @Test
    fun theTrackPanelListsTheStreamsTracks() {
        play(movie(1001))
        assertTrue(advanceUntil(10_000) { state().playing })
        // The panel is opened through its button each time, since choosing a track closes it.
        click(activity, "Pistes et réglages")
        click(activity, "Sous-titres")
        advanceUntil(500)
        assertTrue(texts().toString(), texts().containsAll(listOf("✓  Désactivés", "Français", "Anglais")))
        click(activity, "Anglais")
        // The choice closes the panel; opened again, it shows the English track chosen.
        advanceUntil(1_000, sleepMs = 100)
        click(activity, "Pistes et réglages")
        click(activity, "Sous-titres")
        advanceUntil(500)
        assertTrue(texts().toString(), texts().containsAll(listOf("Désactivés", "Français", "✓  Anglais")))
    }

    @Test
    fun anUnplayableStreamFallsBackToVlc() {
        play(movie(1002)) // DTS audio, which ExoPlayer cannot decode here
        // The fallback counts only when VLC is the engine and is playing at the same time.
        assertTrue(advanceUntil(10_000) { state().engine == PlayerBackend.VLC && state().playing })
        assertTrue(DiagLog.readJournal(5).contains("→ VLC : son non pris en charge (DTS sans passthrough ?)"))
        // The content key is remembered in the player preferences as one needing VLC.
        assertEquals(setOf("movie:1002"),
            RuntimeEnvironment.getApplication().getSharedPreferences("player", 0).getStringSet("vlc_needed", null))
        val position = state().positionMs
        // Gaining 2 s of position within 5 s shows VLC keeps playing after the switch.
        assertTrue(advanceUntil(5_000) { state().positionMs >= position + 2_000 })
        click(activity, "Pistes et réglages")
        assertTrue(texts().any { it.endsWith("Français") })
        assertTrue("VLC" in texts())
    }

    @Test
    fun withExoPlayerForcedAnUnplayableStreamReportsItsError() {
        // The saved player type is EXO, which keeps the automatic switch to VLC off for this test.
        container.playerSettings.saveSettings { app.catalog2.PlayerPrefs.`copy$default`(it, false, null,
            app.catalog2.PlayerType.EXO, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false,
            false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073741819) }
        play(movie(1002))
        assertTrue(advanceUntil(10_000) {
            DiagLog.readJournal(3).contains("Course Contre la Nuit : échec — ExoPlayer : son non pris en charge (DTS sans passthrough ?)")
        })
        // No fallback: ExoPlayer goes on with the pictures alone.
        advanceUntil(2_000)
        assertEquals(PlayerBackend.EXO, state().engine)
        // Unlike the fallback case, no content key is remembered as needing VLC.
        assertEquals(null, RuntimeEnvironment.getApplication().getSharedPreferences("player", 0).getStringSet("vlc_needed", null))
    }

    @Test
    fun anEpisodesEndOffersTheNextEpisodeAndPlaysIt() {
        // Saves settings whose next-episode countdown is 2 s, the value the text below expects.
        container.playerSettings.saveSettings { app.catalog2.PlayerPrefs.`copy$default`(it, false, null, null, null,
            null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null,
            false, false, false, 2, 0, null, 0, 1006632959) }
        val detail = runBlocking { container.contentRepository.getSeriesInfo(501)!! }
        // getValue throws when season 1 is missing, and first throws when it has no episode 1,
        // failing the test early.
        val first = detail.episodesBySeason.getValue(1).first { it.number == 1 }
        play(runBlocking { ContentBuilder.buildEpisode(container, detail.series, first, false)!! })
        assertTrue(advanceUntil(10_000) { state().playing })
        // Seeking 235 s ahead brings the episode close enough to its end for the wait below.
        controller().seekBy(235_000)
        assertTrue(advanceUntil(15_000) { state().ended })
        assertTrue("Épisode suivant" in texts())
        assertTrue(texts().any { it.startsWith("S1 É2 · ") })
        // After the countdown of the settings (here 2 s), it plays.
        assertTrue(texts().contains("Lecture dans 2 s"))
        // current is read on each round, so whichever controller plays the next episode is
        // followed until its content id is 5012.
        assertTrue(advanceUntil(15_000, sleepMs = 100) { PlayerController.current?.request?.contentId == 5012 })
        assertTrue(advanceUntil(10_000) { state().playing })
    }

    @Test
    fun aLiveChannelPlays() {
        // The channel comes from the database the init refresh filled, so stream id 101 must be
        // among the provider's channels.
        val channel = runBlocking { container.liveTvRepository.channelDao.findByStreamId(101) }!!
        play(runBlocking { ContentBuilder.loadLiveChannels(container, channel) }!!)
        assertTrue(advanceUntil(20_000) { state().playing })
        assertTrue(channel.title in texts())
        assertTrue(texts().none { " / " in it }) // no progress for live
    }
}
