/*
 * Robolectric tests that drive the live TV screens through the app's real nav graph and the
 * application's container, against a local provider server. The init block stores the server's
 * credentials and imports the catalogue and guide before any test runs, so every screen reads a
 * filled database. Each test opens an activity with open(), which records the nav controller in
 * nav and the activity controller in opened. settle runs the main looper with its clock moving
 * until a condition holds, and shows and click are built on it. stop destroys the opened
 * activities before it stops the server.
 */
package app.guide2

import android.os.Looper
import android.view.SurfaceView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.actions.AppContainer
import app.actions.registerRoutes
import app.database.EpgEntity
import app.database.MetaEntity
import app.theme.AppTheme
import com.dalvetix.tv.HostRunner
import com.dalvetix.tv.SalonApp
import com.dalvetix.tv.click
import com.dalvetix.tv.layOutWindows
import com.dalvetix.tv.semanticsNodes
import com.dalvetix.tv.views
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.provider.ProviderServer

/** Live TV through the nav graph and the real container: the channel list, replay and multiview. */
@RunWith(HostRunner::class)
@Config(application = SalonApp::class, qualifiers = "xlarge-land")
class LiveScreenTest {
    /**
     * The container belongs to the running application, so its prefs, database and playback
     * tracker are the ones the screens use, and the tests read their results straight from it.
     */
    private val container: AppContainer = (RuntimeEnvironment.getApplication() as SalonApp).container
    private val provider = ProviderServer()
    /**
     * The server starts as the test instance is built, and JUnit builds a new instance for each
     * test method, so each test gets its own server.
     */
    private val server = provider.start()
    /**
     * Read directly to learn what the guide has on air or in the past, so the expected titles come
     * from the data rather than fixed strings.
     */
    private val channels = container.liveTvRepository.channelDao
    /**
     * Assigned only inside the composition, so reading it before the first frame throws; go waits
     * for it to be set.
     */
    private lateinit var nav: NavHostController

    init {
        // The credentials are stored before the refresh, which reads them to reach the server.
        container.securePrefs.putString("server", server.baseUrl)
        container.securePrefs.putString("user", server.username)
        container.securePrefs.putString("pass", server.password)
        // Runs blocking, so the channels and programmes are in the database before any screen is
        // composed.
        runBlocking {
            container.contentRepository.refreshIfOlderThan(0)
            container.contentRepository.refreshEpg()
        }
    }

    /**
     * Every activity a test opens is kept here, including the extra ones opened in the multiview
     * test, so stop can close them all.
     */
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<ComponentActivity>>()

    /** The screens are closed, so that their players are released, before the provider stops. */
    @After
    fun stop() {
        // The lifecycle is taken down in its normal order: pause, then stop, then destroy.
        opened.forEach { it.pause().stop().destroy() }
        provider.stop()
    }

    /** The app's nav graph opened on the live route; the player route only records that it opened. */
    private fun open() = Robolectric.buildActivity(ComponentActivity::class.java).setup().also(opened::add).get().apply {
        // A failure in a composition's frame would otherwise only stop the screen.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> throw e }
        setContent {
            AppTheme.Theme(Color(0xFFE50914)) {
                // Reassigned on every recomposition; it is the same controller each time, and this
                // is how the test reaches the graph.
                val navController = rememberNavController().also { nav = it }
                val scope = rememberCoroutineScope()
                val context = LocalContext.current
                // The graph starts on the live route, so open() alone shows the channel list.
                NavHost(navController, "live") {
                    registerRoutes(this, container, navController, scope, context)
                    // Declared after the app's routes, so navigating to "player" lands on this
                    // empty screen and the test can check the route and the tracker.
                    composable("player") {}
                }
            }
        }
    }

    /**
     * Waits until the composition has set nav, then navigates; it returns the activity, so calls
     * chain as open().go("replay/101").
     */
    private fun ComponentActivity.go(route: String) = apply { settle { ::nav.isInitialized }; nav.navigate(route) }

    /**
     * Collects every Text part of every semantics node, in tree order; nodes without text add
     * nothing.
     */
    private fun ComponentActivity.texts() = semanticsNodes(this).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** Runs the main looper, its clock moving on (the screens wait with delays), until [done] holds. */
    private fun settle(timeoutMs: Long = 60_000, done: () -> Boolean): Boolean {
        // The deadline is wall-clock time, while idleFor moves only the looper's clock, so delays
        // inside the screens pass quickly.
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            // Each pass advances the looper by 50 ms and lays out the windows, so new frames are
            // measured before done is checked.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            layOutWindows()
            if (done()) return true
            // The sleep lets work on other threads, such as database or network calls, make
            // progress between passes.
            Thread.sleep(20)
        }
        // One last check after the deadline catches a condition that came true during the final
        // sleep; false is returned rather than thrown, so callers assert it.
        return done()
    }

    /**
     * Needs an exact match with one text part; a text that only contains it does not count.
     */
    private fun ComponentActivity.shows(text: String) = settle { text in texts() }

    private fun ComponentActivity.click(text: String, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.OnClick) {
        // Waits for the text first, so a failing click reports the texts that were shown.
        assertTrue(text + " in " + texts(), shows(text))
        // Resolves to the imported three-argument click, which performs action on the node with
        // this text.
        click(this, text, action)
    }

    /**
     * Looks up the programme airing now on guideId; the !! makes the test fail at once if the
     * guide has nothing on air.
     */
    private fun onAir(guideId: String): EpgEntity = runBlocking { channels.epgAt(guideId, System.currentTimeMillis())!! }

    @Test
    fun theLiveListShowsACategorysChannelsWithTheirProgrammeAndPlaysTheChosenOne() {
        val screen = open()

        // The first category is shown, with its channels and their programme now.
        for (text in listOf("Généralistes", "Info", "Sport", "FR | Canal Alpha HD", onAir("alpha.fr").title, "FR | Canal Beta")) {
            // Category names, both channels of the first category and Alpha's current programme
            // must all show.
            assertTrue(text + " in " + screen.texts(), screen.shows(text))
        }
        // Checked at once, without waiting: a channel of the Sport category must not be in the
        // first category's list.
        assertFalse("FR | Sport Un HD" in screen.texts())

        // (Again while it doesn't show: the window's first focus, late on a loaded machine, may land on
        // the column's first row, which the column follows until a category is pinned.)
        assertTrue(screen.texts().toString(), settle { screen.click("Sport"); onAir("sport1.fr").title in screen.texts() })
        assertTrue(screen.texts().toString(), "FR | Sport Deux" in screen.texts())
        // The first category's channels leave the list once Sport is chosen.
        assertTrue(settle { "FR | Canal Beta" !in screen.texts() })

        // Choosing a channel stops the preview, then opens the player on the channel's live stream.
        screen.click("FR | Sport Deux")
        assertTrue(settle { nav.currentDestination?.route == "player" })
        // The tracker holds the request the player route would read.
        val request = container.playbackTracker.currentItem!!
        assertEquals("live", request.kind)
        // A live URL is built as base/live/user/password/streamId.ts; 302 is this channel's stream
        // id, which the recent list below also holds.
        assertEquals("${server.baseUrl}/live/${server.username}/${server.password}/302.ts", request.url)
        // The subtitle is the channel's programme on air at the time of the check.
        assertEquals(onAir("sport2.fr").title, request.subtitle)
        // It is now among the recent channels.
        assertEquals(listOf(302), runBlocking { channels.findRecentStreamIds(container.liveTvRepository.profileId, 20) })
    }

    @Test
    fun thePreviewOfEachFocusedChannelIsDrawnOnTheScreen() {
        val screen = open()
        // Each channel's preview has a player of its own, which must draw on the preview's surface.
        for (name in listOf("FR | Canal Alpha HD", "FR | Canal Beta")) {
            // RequestFocus focuses the row instead of clicking it, which is what starts that
            // channel's preview.
            screen.click(name, SemanticsActions.RequestFocus)
            // Every SurfaceView in the window must have at least one holder callback, so a preview
            // surface that no player attached to fails the check, even when another one is
            // attached.
            assertTrue(name, settle { views(screen.window.decorView).filterIsInstance<SurfaceView>().let { it.isNotEmpty() && it.all { view -> shadowOf(view).fakeSurfaceHolder.callbacks.isNotEmpty() } } })
        }
    }

    @Test
    fun aLongPressAddsAChannelToTheFavourites() {
        val screen = open()
        assertTrue(screen.shows("FR | Canal Beta"))
        // A long press, not a click, toggles the favourite.
        screen.click("FR | Canal Beta", SemanticsActions.OnLongClick)
        // The stored favourites must be exactly Beta's id, 102, with no other entry.
        assertTrue(settle { container.catalogStore.profileItems.value == setOf(102) })

        screen.click("★ Favoris")
        // The favourites category lists only favourites, so Alpha, which was not added, leaves.
        assertTrue(settle { "FR | Canal Alpha HD" !in screen.texts() })
        assertTrue(screen.texts().toString(), "FR | Canal Beta" in screen.texts())
    }

    @Test
    fun theReplayOfAChannelWithAnArchiveListsItsPastProgrammesAndPlaysOneFromTheArchive() {
        val now = System.currentTimeMillis()
        // Alpha's programmes in the three days before now (3 × 86,400,000 ms), keeping only those
        // that have ended.
        val past = runBlocking { channels.epgBetween("alpha.fr", now - 3 * 86_400_000L, now) }.filter { it.stop <= now }
        // Guards against an empty guide, which would let the loop below pass without checking
        // anything.
        assertTrue(past.isNotEmpty())
        // 101 is Alpha's id; the replay screen is reached directly by its route.
        val screen = open().go("replay/101")
        assertTrue(screen.texts().toString(), screen.shows("Replay · FR | Canal Alpha HD"))
        for (program in past) assertTrue(program.title + " in " + screen.texts(), screen.shows(program.title))
        // Nothing still on air or to come.
        assertFalse(onAir("alpha.fr").title in screen.texts())

        val chosen = past.first()
        screen.click(chosen.title)
        assertTrue(settle { nav.currentDestination?.route == "player" })
        val request = container.playbackTracker.currentItem!!
        assertEquals("replay", request.kind)
        // The replay starts at the chosen programme's start time.
        assertEquals(chosen.start, request.replayStart)
        // Archive URLs use the timeshift path with the same credentials; the rest depends on the
        // programme and is not checked here.
        assertTrue(request.url, request.url.startsWith("${server.baseUrl}/timeshift/${server.username}/${server.password}/"))
        // The stand-in serves it: the programme is within the channel's archive.
        container.httpClient.newCall(Request.Builder().url(request.url).build()).execute().use { assertEquals(200, it.code) }
    }

    @Test
    fun aChannelWithoutArchiveOffersNoReplay() {
        // 102 is Beta, which the replay screen reports as having no archive.
        val screen = open().go("replay/102")
        assertTrue(screen.texts().toString(), screen.shows("Pas de replay pour cette chaîne"))
        // Beta's whole past guide, from time 0 to now, keeping ended programmes only.
        val past = runBlocking { channels.epgBetween("beta.fr", 0, System.currentTimeMillis()) }.filter { it.stop <= System.currentTimeMillis() }
        assertTrue(past.isNotEmpty())
        // None of those past titles may be listed.
        assertTrue(past.none { it.title in screen.texts() })
    }

    @Test
    fun multiviewOpensWithTwoConnectionsAndNotWithOne() {
        val screen = open()
        screen.click("Multi-écran")
        // Two connections are allowed at this point, so the entry exists and opens the multiview
        // route.
        assertTrue(settle { nav.currentDestination?.route == "multiview" })
        // Each empty tile shows the same prompt, so two prompts mean two tiles.
        assertTrue(settle { screen.texts().count { it == "OK pour choisir une chaîne" } == 2 })

        // A tile's channel is chosen from the list; the focused tile is heard.
        screen.click("OK pour choisir une chaîne")
        // The channel list opened by the first tile's prompt; choosing one fills that tile.
        screen.click("FR | Canal Gamma FHD")
        assertTrue(screen.texts().toString(), screen.shows("FR | Canal Gamma FHD"))
        // Only the second tile is still empty.
        assertEquals(1, screen.texts().count { it == "OK pour choisir une chaîne" })

        // Lowers the stored connection limit to 1 in the meta table; the activities opened from
        // here on read it.
        runBlocking { container.database.primaryDao().upsertProgress(MetaEntity("max_connections", "1")) }
        val single = open()
        // "Guide complet" shows that the live screen has loaded before the check that the
        // multiview entry is absent.
        assertTrue(single.shows("Guide complet"))
        assertFalse("Multi-écran" in single.texts())
        // Reaching the route directly shows the message in place of the tiles.
        val tiles = open().go("multiview")
        assertTrue(tiles.texts().toString(), tiles.shows("Le multi-écran demande un abonnement à deux connexions ou plus."))
        assertFalse("OK pour choisir une chaîne" in tiles.texts())
    }
}
