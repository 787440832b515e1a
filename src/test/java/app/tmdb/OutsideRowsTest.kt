package app.tmdb

import app.actions.AppContainer
import app.catalog2.BecauseYouWatchedSource
import app.catalog2.RecommendationGroupsBuilder
import app.catalog2.Top10Repository
import app.database.ProgressEntity
import app.network.TmdbApi
import app.trailer.Trailer
import app.trailer.TrailerFetchJob
import com.dalvetix.tv.HostRunner
import com.dalvetix.tv.SalonApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.provider.ProviderServer
import stubs.tmdb.TmdbServer
import stubs.top10.Top10Server
import stubs.trailer.VideoPageServer
import java.time.LocalDate

/** The home screen's outside rows and the hero trailer, from the stand-ins through the real container. */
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

    @After
    fun stop() {
        listOf(provider::stop, tmdb::stop, top10::stop, videos::stop).forEach { it() }
    }

    private fun useKey(key: String) = container.securePrefs.putString("tmdb_key", key)

    private fun trailer(videoId: String): Trailer? = runBlocking {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, TrailerFetchJob(container.trailerService.value, videoId, null) as suspend CoroutineScope.() -> Trailer?)
    }

    @Test
    fun upcomingFilmsAreTheRegionsComingReleasesSoonestFirst() = runBlocking {
        useKey(tmdb.apiKey)
        val upcoming = UpcomingMoviesFetcher(container.watchlist).fetch()

        // Belgium-only and already released films are left out.
        assertEquals(listOf("Les Marées d'hiver", "Le Dernier Train pour Lisbonne"), upcoming.map { it.title })
        assertEquals(LocalDate.now().plusDays(12).toString(), upcoming[0].release)
        assertEquals("https://image.tmdb.org/t/p/w342/poster-71901.jpg", upcoming[0].poster)
    }

    @Test
    fun recommendationsBecomeCatalogueTitlesInTheirRankedOrder() = runBlocking {
        useKey(tmdb.apiKey)
        val forFilm = RecommendationsFetch(container.watchlist, "movie", "71001").fetch()
        assertEquals(listOf("71002", "71900", "71003"), forFilm)

        // 71900 is not in the catalogue; the series come apart from the films.
        val row = RecommendationGroupsBuilder(forFilm.map { "movie" to it } + ("tv" to "85002"), container.contentRepository, 40).build()
        assertEquals(listOf(1002, 1003), row.movies.map { (it as app.database.MovieEntity).streamId })
        assertEquals(listOf(502), row.series.map { (it as app.database.SeriesEntity).seriesId })
    }

    @Test
    fun theTop10PageGivesCleanDistinctTitles() = runBlocking {
        val repository = container.lazyPlayer.value as Top10Repository
        assertEquals(listOf("Les Veilleurs", "Les Gardiens du Port", "Petit Nuage", "Contes & \"Légendes\" du Large"),
            repository.fetchTop10(true))
        assertEquals(listOf("La Dernière Frontière", "Le Phare des Brumes", "Vacances imprévues", "L'Été des cerfs-volants",
            "Course contre la nuit", "Le Grand Détour"), repository.fetchTop10(false))
    }

    @Test
    fun heroDetailsTakeTheFrenchLogoAndTheFrenchDubbedTrailer() = runBlocking {
        useKey(tmdb.apiKey)
        val film = MediaDetailsLoader(container.watchlist, "71001", "movie").load()!!
        assertEquals("https://image.tmdb.org/t/p/w500/logo-71001-fr.png", film.logo)
        // The VOSTFR trailer is French too, but a subtitled one is never the French trailer.
        assertEquals("ba71001vf", film.trailerKey)
        assertEquals("-12", film.age)
        // The offer with ads is left out.
        assertEquals(listOf("Netflix"), film.platforms.map { (it as Platform).name })

        val series = MediaDetailsLoader2("tv:85001", container.watchlist, "tv", "85001")(this)!!
        assertEquals(TmdbMeta("https://image.tmdb.org/t/p/w342/poster-85001.jpg", "-12", "https://image.tmdb.org/t/p/w92/pv-canal.png"), series)
    }

    @Test
    fun aRefusedKeyLeavesTheRowsEmpty() = runBlocking {
        useKey("cle-refusee")
        assertEquals(emptyList<Upcoming>(), UpcomingMoviesFetcher(container.watchlist).fetch())
        assertEquals(emptyList<String>(), RecommendationsFetch(container.watchlist, "movie", "71001").fetch())
        assertNull(MediaDetailsLoader(container.watchlist, "71001", "movie").load())
    }

    @Test
    fun theTrailerIsTheBestProgressiveVideoWithTheOriginalAudio() {
        val trailer = trailer("ba71001vf")!!
        // 1080p at 50 fps: adaptive, 4320p and codecs the device lacks are passed over.
        assertTrue(trailer.video, trailer.video.contains("/videoplayback?v=ba71001vf&itag=299&"))
        // M4A before a higher-rate Opus; the DRC and dubbed tracks are passed over.
        assertTrue(trailer.audio, trailer.audio!!.contains("/videoplayback?v=ba71001vf&itag=140&"))

        // No decodable video, or no such video: no trailer.
        assertNull(trailer("ba85001vf"))
        assertNull(trailer("inconnue"))
    }

    @Test
    fun becauseYouWatchedOffersTheOtherFilmsOfTheLastFilmsCategories() = runBlocking {
        container.playbackTracker.dao.upsert(ProgressEntity(0, "movie:1003", "movie", 1003, null, "Le Grand Détour", null,
            null, "mp4", 600_000L, 5_520_000L, System.currentTimeMillis(), false))
        val row = BecauseYouWatchedSource(container.playbackTracker, container.contentRepository, emptySet()).build()!!
        assertEquals("Parce que tu as regardé Le Grand Détour", row.title)
        assertEquals(listOf(1004), row.movies.map { (it as app.database.MovieEntity).streamId })
    }
}
