/*
 * These tests run the catalogue and live repositories against ProviderServer over a real Room
 * database and secure store. An OkHttp interceptor can truncate the series list to force a parse
 * failure. The tests cover the throttled Xtream refresh, failure handling, M3U import and
 * grouping, live staleness, and on-demand details with their cache ages. Each test signs in by
 * storing the server credentials, or an M3U URL, before calling the repository.
 */
package app.catalog2

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import app.actions.LiveTvRefreshHook
import app.database.InfoCacheEntity
import app.database.MovieEntity
import app.database.SeriesEntity
import app.security.SecureStore
import com.dalvetix.tv.data.db.SalonDatabase
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.provider.ProviderServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogSyncTest {
    /**
     * The Robolectric application supplies the context for Room and SharedPreferences.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    private val provider = ProviderServer()
    /**
     * Started on construction, so every test has a running server; close() stops it.
     */
    private val server = provider.start()

    /** Set by a test to make the provider's series list arrive cut short. */
    @Volatile
    private var cutSeries = false
    /**
     * Only get_series responses are touched, and only while cutSeries is set. Their body is cut to
     * the first 200 characters, which leaves the list unreadable.
     */
    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        val response = chain.proceed(chain.request())
        if (!cutSeries || chain.request().url.queryParameter("action") != "get_series") response
        else response.newBuilder().body(response.body!!.string().take(200).toResponseBody()).build()
    }.build()

    // Built as AppContainer builds them.
    private val db = Room.databaseBuilder(app, SalonDatabase::class.java, "salon.db")
        .setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
        .addMigrations(SalonDatabase.MIGRATION_1_2, SalonDatabase.MIGRATION_2_3,
            SalonDatabase.MIGRATION_3_4, SalonDatabase.MIGRATION_4_5)
        .build()
    /**
     * Secure values are kept in plain SharedPreferences under "salon_secure".
     */
    private val secure = SecureStore().apply { prefs = app.getSharedPreferences("salon_secure", 0) }
    /**
     * The repository uses the intercepting client, so cutSeries affects its fetches.
     */
    private val repository = CatalogRepository(app, db, secure, http)
    /**
     * The live repository is attached to the catalogue repository through its refresh hook. After
     * a catalogue refresh, the channel counts below are read from live.channelDao.
     */
    private val live = LiveTvRepository(app, db, repository).also { repository.liveRefreshHook = LiveTvRefreshHook(it) }
    private val dao = db.primaryDao()

    @After
    fun close() {
        db.close()
        provider.stop()
    }

    /**
     * The same three keys that AppContainer's sign-in check reads.
     */
    private fun signIn() {
        secure.putString("server", server.baseUrl)
        secure.putString("user", server.username)
        secure.putString("pass", server.password)
    }

    /**
     * Returns category names in the DAO's order, which the assertions treat as the provider's
     * order.
     */
    private suspend fun names(type: String) = dao.getCategoriesByType(type).map { it.name }

    @Test
    fun xtreamRefreshStoresTheProviderCatalogueThenThrottles() = runBlocking {
        signIn()
        // true means the refresh succeeded.
        assertEquals(true, repository.refreshIfOlderThan(0))

        assertEquals(listOf("Films | Action", "Films | Comédie"), names("movie"))
        assertEquals(listOf("Séries | Drame", "Séries | Animation"), names("series"))
        assertEquals(listOf("FR | Généralistes", "FR | Info", "FR | Sport"), names("live"))
        // Querying the range 1000..1010 returns exactly the five provider movies.
        assertEquals(listOf(1001, 1002, 1003, 1004, 1005),
            dao.getMoviesByStreamIds((1000..1010).toList()).map { it.streamId }.sorted())
        assertEquals(5, dao.countMovies())
        assertEquals(listOf(501, 502), dao.getSeriesByIds(listOf(501, 502, 503)).map { it.seriesId }.sorted())
        assertEquals(2, dao.countSeries())
        assertEquals(7, live.channelDao.countAll())
        assertEquals("alpha.fr", live.channelDao.findByStreamId(101)!!.epgId)
        // The account's max_connections value is stored as a string.
        assertEquals("2", dao.getMetaValue("max_connections"))
        assertEquals(CatalogIdle, repository.loadState.value)
        val last = dao.getMetaValue("last_refresh")
        assertNotNull(last)

        // Within the interval nothing is fetched or replaced.
        dao.deleteAllMovies()
        // With a one-hour interval a fresh catalogue is not fetched again: the deleted movies stay
        // gone and last_refresh is unchanged, yet the call still returns true.
        assertEquals(true, repository.refreshIfOlderThan(3_600_000))
        assertEquals(0, dao.countMovies())
        assertEquals(last, dao.getMetaValue("last_refresh"))
    }

    @Test
    fun failedRefreshKeepsThePreviousCatalogueAndReportsWhy() = runBlocking {
        signIn()
        // The first refresh succeeds and records the timestamp to compare against.
        repository.refreshIfOlderThan(0)
        val last = dao.getMetaValue("last_refresh")

        cutSeries = true
        // A zero interval always refreshes; the series list fails after movies were rewritten.
        assertEquals(false, repository.refreshIfOlderThan(0))
        // The failure is reported through loadState as a CatalogError with its message.
        assertEquals(CatalogError("Réponse illisible du fournisseur (code E4)."), repository.loadState.value)
        // The counts and categories are the same as before the failed run.
        assertEquals(5, dao.countMovies())
        assertEquals(2, dao.countSeries())
        assertEquals(2, names("movie").size)
        // last_refresh is left unchanged, so the next call is not throttled.
        assertEquals(last, dao.getMetaValue("last_refresh"))
    }

    @Test
    fun m3uImportStoresThePlaylistMovies() = runBlocking {
        // Only an M3U URL is stored; there are no Xtream credentials.
        secure.putString("m3u", "${server.baseUrl}/get.php?username=${server.username}&password=${server.password}&type=m3u_plus")
        assertEquals(true, repository.refreshIfOlderThan(0))

        // Live .ts entries are left out; movie and series files are kept, grouped by group-title.
        assertEquals(listOf("Films | Action", "Films | Comédie", "Séries | Drame", "Séries | Animation"), names("movie"))
        // Eight rows, because the series files are stored as movies too.
        assertEquals(8, dao.countMovies())
        // Stream id 4 is the fourth kept entry. Its category "m3u1" is the second group seen,
        // "Films | Comédie".
        val movie = dao.getMoviesByStreamIds(listOf(4)).single()
        assertEquals("m3u1", movie.categoryId)
        assertEquals("mp4", movie.ext)
        assertEquals("${server.baseUrl}/movie/${server.username}/${server.password}/1003.mp4", movie.directUrl)
        // For an M3U movie, buildMovieUrl returns its stored directUrl.
        assertEquals(movie.directUrl, repository.buildMovieUrl(movie))
        assertNotNull(dao.getMetaValue("last_refresh"))
    }

    @Test
    fun m3uEntriesAreFilteredAndGroupedInFirstSeenOrder() = runBlocking {
        // A series row inserted beforehand, to check that the M3U sync removes it.
        dao.insertSeries(listOf(SeriesEntity(9, "Old", "Old", null, "old", "old", null, null, null, null, null, null, 0, null, "", 0)))
        val playlist = """
            #EXTM3U
            #EXTINF:-1 tvg-logo="http://x/a.png" group-title="Drame, Policier",Heat (1995)
            http://x/films/heat.MKV
            #EXTINF:-1 group-title="Live",Chaîne
            http://x/live/1.ts
            #EXTINF:-1,Sans groupe
            http://x/movie/u/p/77
            #EXTINF:-1 group-title="Drame, Policier",Ronin
            http://x/ronin.avi
        """.trimIndent()
        // Calls the sync directly with a reader over the playlist and an empty map.
        VodCatalogSync(repository, playlist.reader().buffered(), LinkedHashMap()).syncMovies()

        // Ids are numbered 1, 2, 3 in playlist order over the kept entries. The live .ts entry is
        // skipped, so id 4 finds no row.
        val movies = dao.getMoviesByStreamIds(listOf(1, 2, 3, 4)).sortedBy { it.streamId }
        assertEquals(listOf("Heat (1995)", "Sans groupe", "Ronin"), movies.map { it.name })
        // Groups get ids in the order they are first seen: the quoted "Drame, Policier" is one
        // group, "m3u0", and the entry with no group gets "m3u1".
        assertEquals(listOf("m3u0", "m3u1", "m3u0"), movies.map { it.categoryId })
        // The poster comes from tvg-logo.
        assertEquals("http://x/a.png", movies.first().poster)
        // The group name keeps its comma, and the entry with no group falls under "Divers".
        assertEquals(listOf("Drame, Policier", "Divers"), names("movie"))
        // An M3U source has no series: earlier rows go.
        assertEquals(0, dao.countSeries())
    }

    @Test
    fun staleLiveDataRefreshesChannelsAndAGuideNeverLoaded() = runBlocking {
        signIn()
        // true when channels and guide were fetched; the guide adds 35 programmes.
        assertEquals(true, live.refreshIfStale(3_600_000))
        assertEquals(7, live.channelDao.countAll())
        assertEquals(35, live.channelDao.countPrograms())

        // Both fresh: neither channels nor guide are fetched again.
        assertEquals(false, live.refreshIfStale(3_600_000))
        // The programme count is unchanged after the second call.
        assertEquals(35, live.channelDao.countPrograms())
    }

    @Test
    fun detailsAreFetchedOnDemandAndCached() = runBlocking {
        signIn()
        repository.refreshIfOlderThan(0)

        // Series 501 has two seasons, each with its image URL.
        val show = repository.getSeriesInfo(501)!!
        assertEquals(listOf(Season(1, "Saison 1", "${server.baseUrl}/images/501-s1.png"), Season(2, "Saison 2", "${server.baseUrl}/images/501-s2.png")), show.seasons)
        assertEquals(listOf("La Relève", "Brouillard"), show.episodesBySeason[1]!!.map { it.title })
        assertEquals("Marie Lenoir, Tom Garcia", show.cast)
        // The fetched details are cached under "series:<id>".
        assertNotNull(dao.getInfoCache("series:501"))
        // A generic "Season N" name reads as "Saison N".
        assertEquals("Saison 1", SeriesDetailLoader.load(repository, 502, false)!!.seasons.single().name)

        // Movie details are cached under "vod:<id>".
        val movie = loadMovieDetails(1001, repository, true)!!
        assertEquals("Une patrouille isolée doit tenir un poste de montagne jusqu'au dégel.", movie.plot)
        assertEquals(6420, movie.durationSecs)
        // Versions are listed as 1005 before 1001.
        assertEquals(listOf(1005, 1001), movie.versions.map { (it as MovieEntity).streamId })
        assertNotNull(dao.getInfoCache("vod:1001"))
        // Only the movie that was asked for is cached.
        assertNull(dao.getInfoCache("vod:1002"))
    }

    @Test
    fun cachedDetailsLastTwelveHoursForSeriesAndSevenDaysForMovies() = runBlocking {
        signIn()
        // The catalogue rows are inserted directly, with no refresh, so only the cache ages decide
        // what is fetched.
        dao.insertSeries(listOf(SeriesEntity(501, "Les Veilleurs", "Les Veilleurs", 2020, "les veilleurs", "les veilleurs|2020", null, null, "stocké", null, null, "20", 0, null, "", 0)))
        dao.insertMovies(listOf(MovieEntity(1001, "Frontière", "Frontière", 2019, "frontiere", "frontiere|2019", "", null, null, "10", "mkv", 0, null, null, 0)))
        // One hour in milliseconds.
        val hour = 3_600_000L
        // Stores an entry dated now minus age. A later call for the same key must replace the row,
        // since the tests after it expect the newer age to apply.
        suspend fun cache(key: String, age: Long) =
            dao.insertInfoCache(InfoCacheEntity(System.currentTimeMillis() - age, key, """{"info":{"plot":"en cache"}}"""))

        // 11 h is under the 12 h limit for series, so the cached plot answers.
        cache("series:501", 11 * hour)
        // Six days is under the seven-day limit for movies.
        cache("vod:1001", 6 * 24 * hour)
        assertEquals("en cache", repository.getSeriesInfo(501)!!.plot)
        assertEquals("en cache", loadMovieDetails(1001, repository, true)!!.plot)

        // 13 h exceeds the series limit, so the server's plot is fetched.
        cache("series:501", 13 * hour)
        // Eight days exceeds the movie limit.
        cache("vod:1001", 8 * 24 * hour)
        assertEquals("Dans un phare breton, trois gardiens se relaient et découvrent les secrets de la côte.", repository.getSeriesInfo(501)!!.plot)
        assertEquals("Une patrouille isolée doit tenir un poste de montagne jusqu'au dégel.", loadMovieDetails(1001, repository, true)!!.plot)
        // Without a source the stale entry still answers.
        secure.putString("server", null)
        cache("series:501", 13 * hour)
        // With no server stored, even a stale cache entry still answers.
        assertEquals("en cache", repository.getSeriesInfo(501)!!.plot)
    }
}
