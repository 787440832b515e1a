/*
 * Drives the movie, season and search actions through the real AppContainer after importing the
 * catalogue from a local ProviderServer, with TmdbApi pointed at the same server. Each test reads
 * catalogue rows through the content DAO and calls an action. It then checks either the
 * PlayRequest handed to the callback or the progress and search results the action writes. The
 * provider is started when the class is built, so the credentials that importCatalogue stores
 * refer to a running server.
 */
package app.episodes.ui

import androidx.compose.runtime.mutableStateOf
import app.actions.AppContainer
import app.animation.PosterItem
import app.catalog2.ChildProfileSettings
import app.catalog2.MovieEntry
import app.catalog2.PlayRequest
import app.catalog2.SearchResultsLambda
import app.catalog2.SeriesEntry
import app.search2.MovieSeriesSearch
import app.network.TmdbApi
import com.dalvetix.tv.HostRunner
import com.dalvetix.tv.SalonApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.provider.ProviderServer

/** The details and search actions on the provider stand-in's catalogue, through the real container. */
@RunWith(HostRunner::class)
@Config(application = SalonApp::class, qualifiers = "xlarge-land")
class DetailActionsTest {
    private val container: AppContainer = (RuntimeEnvironment.getApplication() as SalonApp).container
    private val provider = ProviderServer()
    /**
     * Started in a field initializer so that baseUrl and the credentials already exist when
     * importCatalogue runs.
     */
    private val server = provider.start()
    private val dao = container.contentRepository.contentDao

    @Before
    fun importCatalogue() = runBlocking {
        container.securePrefs.putString("server", server.baseUrl)
        container.securePrefs.putString("user", server.username)
        container.securePrefs.putString("pass", server.password)
        TmdbApi.baseUrl = server.baseUrl
        // A true result confirms that a fresh import happened rather than a skipped one.
        assertTrue(container.contentRepository.refreshIfOlderThan(0))
    }

    @After
    fun stop() = provider.stop()

    @Test
    fun aMovieResumesWhereItStoppedUnlessStartedOverAndBringsItsOtherVersion() = runBlocking {
        val movie = dao.getMovieByStreamId(1001)!!
        var request: PlayRequest? = null
        openMovie(movie, { request = it }, container)
        assertEquals(0L, request!!.startMs)
        // Saving 600 000 ms of a 6 420 000 ms film makes the next openMovie start there.
        container.playbackTracker.saveWatchPosition(request!!, 600_000L, 6_420_000L)

        openMovie(movie, { request = it }, container)
        assertEquals(600_000L, request!!.startMs)
        assertTrue(request!!.url.endsWith("/movie/${server.username}/${server.password}/1001.mkv"))
        // 1005 is the same film in another version: it is the fallback source.
        assertEquals(listOf("1005.mp4"), request!!.alternatives.map { (it as String).substringAfterLast('/') })
        // The fallback opening starts from 0 even though a position is saved.
        openMovieFallback(movie, { request = it }, container)
        assertEquals(0L, request!!.startMs)
    }

    @Test
    fun markingASeasonFinishesItsEpisodesAndUnmarkingClearsThem() = runBlocking {
        val series = container.contentRepository.getSeriesInfo(501)!!
        // Season 1 of series 501, whose episodes have the keys episode:5011 and episode:5012.
        val season = series.episodesBySeason.getValue(1)
        val scope = CoroutineScope(Dispatchers.IO)
        val finished = container.playbackTracker.observeFinishedKeys()

        // Marking runs on scope, off this thread, so the finished keys are polled with waitFor
        // instead of read at once.
        PlaybackLauncher(scope, container, series, season, 1).invoke()
        assertTrue(waitFor { finished.first() == setOf("episode:5011", "episode:5012") })
        PlaybackLauncher(scope, container, series, season, 0).invoke()
        assertTrue(waitFor { finished.first().isEmpty() })
    }

    @Test
    fun searchFindsTitlesByAnyWordOnceAGroupAndLeavesOutHiddenCategories() = runBlocking {
        // "derniere front" finds the accented title from two words, the second a prefix, and
        // returns it once.
        val all = SearchResultsLambda("derniere front", container.sessionManager) { true }.invoke(this)
        assertEquals(listOf("La Dernière Frontière"), all.map { (it as MovieEntry).value.title })
        val veilleurs = SearchResultsLambda("veilleurs", container.sessionManager) { true }.invoke(this)
        assertEquals(listOf(501), veilleurs.map { (it as SeriesEntry).value.seriesId })
        assertEquals(emptyList<Any>(), SearchResultsLambda("introuvable", container.sessionManager) { true }.invoke(this))

        // The search screen leaves out the categories hidden in the settings ("movie:10" here).
        container.prefsStore.update { ChildProfileSettings.copy(it, null, null, linkedSetOf("movie:10"), null, null, false, 0, false, 0, 507) }
        val results = mutableStateOf(emptyList<PosterItem>())
        MovieSeriesSearch(container, mutableStateOf("derniere"), results, mutableStateOf(false))()
        assertEquals(emptyList<PosterItem>(), results.value)
        MovieSeriesSearch(container, mutableStateOf("grand detour"), results, mutableStateOf(false))()
        assertEquals(listOf("movie:1003"), results.value.map { it.key })
    }

    private suspend fun waitFor(done: suspend () -> Boolean): Boolean {
        // Polls up to 100 times, 50 ms apart, about five seconds in all, then checks one last
        // time.
        repeat(100) { if (done()) return true; Thread.sleep(50) }
        return done()
    }
}
