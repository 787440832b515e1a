package app.tmdb

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.media3.ui.PlayerView
import app.actions.AppContainer
import app.animation.PosterItem
import app.catalog2.BecauseYouWatched
import app.catalog2.OptionRow
import app.catalog2.RowBase
import app.catalog2.SimpleRow
import app.catalog2.Top10Repository
import app.catalog2.UpcomingRow
import app.database.ProgressEntity
import app.home.HomeViewModel
import app.home.MediaFilter
import app.network.TmdbApi
import app.theme.AppColors
import app.theme.AppTheme
import app.trailer.Trailer
import app.trailer.TrailerFetchJob
import com.dalvetix.tv.HostRunner
import com.dalvetix.tv.MainApp
import com.dalvetix.tv.SalonApp
import com.dalvetix.tv.screenTexts
import com.dalvetix.tv.views
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.provider.ProviderServer
import stubs.tmdb.TmdbServer
import stubs.top10.Top10Server
import stubs.trailer.VideoPageServer
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Home's rows from TMDB and the top-10 page, and the hero's trailer, through the real container. */
@RunWith(HostRunner::class)
@Config(application = SalonApp::class, qualifiers = "xlarge-land")
class OutsideRowsTest {
    private val container: AppContainer = (RuntimeEnvironment.getApplication() as SalonApp).container
    private val provider = ProviderServer()
    private val tmdb = TmdbServer()
    private val top10 = Top10Server()
    private val videos = VideoPageServer()

    init {
        TmdbApi.baseUrl = tmdb.start()
        Top10Repository.TOP10_URL = top10.start()
        TrailerFetchJob.WATCH_URL = videos.start()
        val account = provider.start()
        container.securePrefs.putString("server", account.baseUrl)
        container.securePrefs.putString("user", account.username)
        container.securePrefs.putString("pass", account.password)
        runBlocking { container.contentRepository.refreshIfOlderThan(0) }
    }

    /** The view model as the home route builds it. */
    private val home by lazy { HomeViewModel(container) }

    @After
    fun stop() {
        listOf(provider::stop, tmdb::stop, top10::stop, videos::stop).forEach { it() }
    }

    private fun useKey(key: String) = container.securePrefs.putString("tmdb_key", key)

    private fun row(row: RowBase): List<PosterItem> = runBlocking { home.loadSection(row, MediaFilter.ALL) }

    private fun watched(streamId: Int, title: String) = runBlocking {
        container.playbackTracker.dao.upsert(ProgressEntity(0, "movie:$streamId", "movie", streamId, null, title, null,
            null, "mp4", 600_000L, 5_520_000L, System.currentTimeMillis(), false))
    }

    private fun trailer(videoId: String): Trailer? = runBlocking {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, TrailerFetchJob(container.trailerService.value, videoId, null) as suspend CoroutineScope.() -> Trailer?)
    }

    private fun openHome(): ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply {
        setContent { AppTheme.Theme(AppColors.background) { MainApp(container, MutableStateFlow(0), MutableStateFlow(null)) {} } }
    }

    /** Runs the main looper with its clock moving on, and lays the compositions out, until [done] holds. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun ComponentActivity.idleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The host draws nothing, so Compose's own pending layout waits for this.
            views(window.decorView).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
            Thread.sleep(20)
        }
        return done()
    }

    private fun playerView(view: View): PlayerView? = views(view).filterIsInstance<PlayerView>().firstOrNull()

    @Test
    fun theUpcomingRowShowsTheRegionsComingFilmsSoonestFirst() {
        useKey(tmdb.apiKey)
        val items = row(UpcomingRow())

        // Belgium-only and already released films are left out.
        assertEquals(listOf("Les Marées d'hiver", "Le Dernier Train pour Lisbonne"), items.map { it.title })
        val date = LocalDate.now().plusDays(12).format(DateTimeFormatter.ofPattern("d MMM", Locale.FRANCE))
        assertEquals("Sortie le $date", items[0].subtitle)
        assertEquals("https://image.tmdb.org/t/p/w342/poster-71901.jpg", items[0].image)
        // Its card's dialog offers the film's trailer page.
        val upcoming = home.upcoming[items[0].key.removePrefix("tmdb:")]!!
        assertEquals(TrailerFetchJob.WATCH_URL + "ba71901vf", runBlocking { home.findTrailerUrl(upcoming) })
    }

    @Test
    fun becauseYouWatchedRecommendsTheCatalogueTitlesTmdbRanksFirst() {
        useKey(tmdb.apiKey)
        watched(1001, "La Dernière Frontière")

        // 71900 is recommended too, but the catalogue lacks it.
        assertEquals(listOf(1002, 1003), row(BecauseYouWatched()).map { it.id })
    }

    @Test
    fun withoutTmdbBecauseYouWatchedOffersTheOtherFilmsOfTheLastFilmsCategories() {
        useKey("cle-refusee")
        watched(1003, "Le Grand Détour")

        assertEquals(listOf(1004), row(BecauseYouWatched()).map { it.id })
    }

    @Test
    fun theTop10RowsRankTheCatalogueTitlesAndShowTheMissingOnes() {
        useKey(tmdb.apiKey)
        // The top-10 page: a title TMDB does not find takes no rank of its own.
        val page = row(SimpleRow("top10:tv", "Top 10 Netflix des séries cette semaine"))
        assertEquals(listOf("series:501", "absent:Les Gardiens du Port:", "series:502"), page.map { it.key })
        assertEquals(listOf(1, 2, 3), page.map { it.rank })

        // TMDB's films of the day, on every platform.
        val films = row(OptionRow("top10all:films", "Top 10 des films", false, null, null))
        assertEquals(listOf("absent", "movie", "movie", "movie", "movie"), films.map { it.kind })
        assertEquals("Le Phare des Brumes", films[0].title)
    }

    @Test
    fun theHeroTakesTheFrenchLogoTheFrenchDubbedTrailerAndThePlatform() = runBlocking {
        useKey(tmdb.apiKey)
        val film = home.describe(PosterItem("movie:1001", "movie", 1001, "La Dernière Frontière", null, null, null, null,
            null, false, emptyList<String>(), null, null, null, null, 0))!!
        assertEquals("https://image.tmdb.org/t/p/w500/logo-71001-fr.png", film.logo)
        // The VOSTFR trailer is French too, but a subtitled one is never the French trailer.
        assertEquals("ba71001vf", film.trailerKey)

        val series = home.describe(PosterItem("series:501", "series", 501, "Les Veilleurs", null, null, null, null,
            null, false, emptyList<String>(), null, null, null, null, 0))!!
        assertEquals("https://image.tmdb.org/t/p/w92/pv-canal.png", series.platformLogo)
    }

    @Test
    fun theTrailerIsTheBestProgressiveVideoWithTheOriginalAudio() {
        val trailer = trailer("ba71001vf")!!
        // 1080p at 50 fps: adaptive, 4320p and codecs the device lacks are passed over.
        assertTrue(trailer.video, trailer.video.contains("/videoplayback?v=ba71001vf&itag=299&"))
        // M4A before a higher-rate Opus; the DRC and dubbed tracks are passed over.
        assertTrue(trailer.audio, trailer.audio!!.contains("/videoplayback?v=ba71001vf&itag=140&"))

        // No decodable video, or no such video: no trailer.
        assertNull(trailer("ba71002en"))
        assertNull(trailer("inconnue"))
    }

    @Test
    fun theHerosTrailerStreamsReachThePlayerBehindIt() {
        useKey(tmdb.apiKey)
        val activity = openHome()

        // The hero is the series with artwork; after the 3 s wait its trailer's streams are fetched.
        assertTrue(activity.idleUntil {
            videos.streamsServed.containsAll(listOf("v=ba85001vf&itag=136", "v=ba85001vf&itag=140")) &&
                playerView(activity.window.decorView) != null
        })
        val player = playerView(activity.window.decorView)!!.player!!
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().contains("v=ba85001vf&itag=136"))
        // Under the hero, TMDB's series of the day, ranked, with the one the catalogue lacks.
        val texts = screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Top 10 en France aujourd'hui · tous services", "Les Gardiens du Port", "Pas dans ton catalogue")))
        // The platforms' index that the rows loaded is no longer counted as a pending request.
        assertTrue(activity.idleUntil { container.tmdbRepository.pendingRequestsFlow.value == 0 })
    }

    @Test
    fun aRefusedKeyLeavesTheRowsEmptyAndHomeStillShows() {
        useKey("cle-refusee")
        assertEquals(emptyList<PosterItem>(), row(UpcomingRow()))
        assertEquals(emptyList<PosterItem>(), row(SimpleRow("top10:tv", "Top 10")))

        val activity = openHome()
        // The hero keeps its own title, with no TMDB logo.
        assertTrue(activity.idleUntil { "Les Veilleurs" in screenTexts(activity.window.decorView) })
    }
}
