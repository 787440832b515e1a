package app.catalog2

import android.content.Context
import android.net.Uri
import androidx.room.withTransaction
import app.config.ServerConfig
import app.actions.LiveTvRefreshHook
import app.core.DiagLog
import app.core.JsonUtils
import app.core.getString
import app.database.CategoryEntity
import app.database.InfoCacheEntity
import app.animation.PosterItem
import app.database.MovieEntity
import app.database.SeriesEntity
import app.security.SecureStore
import app.xtream.ApiClient
import app.xtream.collectList
import app.xtream.streamToFile
import com.dalvetix.tv.data.db.SalonDatabase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The provider catalogue: which source is signed in (an Xtream account or an M3U playlist, kept
 * in the secure store), the sync of categories, movies and series into the database, and the
 * stream addresses built from the account. Live channels are synced through [liveRefreshHook],
 * which the container attaches once the live TV repository exists.
 */
class CatalogRepository(
    val appContext: Context,
    val database: SalonDatabase,
    private val securePrefs: SecureStore,
    val http: OkHttpClient,
) {
    val contentDao = database.primaryDao()

    /** Runs the live channel sync and the guide refresh; set by the container. */
    @Volatile
    var liveRefreshHook: LiveTvRefreshHook? = null

    /** Start of the running refresh, for the durations in the log. */
    @Volatile
    var refreshStartedAt = 0L

    private val _loadState = MutableStateFlow<CatalogState>(CatalogIdle)
    val loadState: StateFlow<CatalogState> = _loadState

    /** Counts the finished refreshes, so screens can reload after each one. */
    val refreshCount = MutableStateFlow(0)

    private val refreshMutex = Mutex()

    @Volatile
    private var cachedSource: ApiClient? = null

    /** The Xtream account signed in, or null (none, or an M3U playlist). */
    fun getCurrentSource(): ApiClient? {
        val server = securePrefs.getString("server") ?: return null
        val user = securePrefs.getString("user") ?: return null
        val pass = securePrefs.getString("pass") ?: return null
        val config = ServerConfig(server, user, pass)
        // One client per account, so its rate limit covers every caller.
        return cachedSource?.takeIf { it.config == config } ?: ApiClient(http, config).also { cachedSource = it }
    }

    /** The M3U playlist URL when the source is a playlist. */
    fun getPlaylistUrl(): String? = securePrefs.getString("m3u")

    /** Time of the last finished refresh, 0 when none. */
    suspend fun getLastRefresh(): Long = contentDao.getMetaValue("last_refresh")?.toLongOrNull() ?: 0L

    /**
     * Refreshes the catalogue unless the last refresh is more recent than [maxAgeMillis]; one
     * refresh runs at a time. False when it failed or there is no source.
     */
    suspend fun refreshIfOlderThan(maxAgeMillis: Long): Boolean =
        refreshMutex.withLock { withContext(Dispatchers.IO) { catalogueRefreshJob(maxAgeMillis) } }

    /** The periodic form of [refreshIfOlderThan]: Long.MAX_VALUE never refreshes. */
    suspend fun refreshIfDue(maxAgeMillis: Long): Boolean =
        if (maxAgeMillis == Long.MAX_VALUE) true else refreshIfOlderThan(maxAgeMillis)

    fun reportStatus(stage: String) {
        _loadState.value = CatalogLoading(stage)
    }

    fun reportIdle() {
        _loadState.value = CatalogIdle
    }

    fun reportError(message: String) {
        _loadState.value = CatalogError(message)
    }

    /** Downloads the movie and series lists of [client] and replaces the stored ones. */
    suspend fun syncCatalog(client: ApiClient) {
        reportStatus("Catégories")
        val movieCategories = collectList(client, "get_vod_categories")
        val seriesCategories = collectList(client, "get_series_categories")
        val dir = File(appContext.cacheDir, "catalog").apply { mkdirs() }
        val movies = File(dir, "vod.json")
        val series = File(dir, "series.json")
        try {
            reportStatus("Films")
            streamToFile(client, "get_vod_streams", movies)
            reportStatus("Séries")
            streamToFile(client, "get_series", series)
            // The whole replacement commits at once, so a failure keeps the previous catalogue.
            database.withTransaction {
                CatalogueRefresher(this, movieCategories, seriesCategories, movies, series).run()
            }
        } finally {
            movies.delete()
            series.delete()
        }
    }

    /** Imports the movies of an M3U playlist. */
    suspend fun importPlaylistM3u(url: String) {
        reportStatus("Playlist")
        val response = http.newCall(Request.Builder().url(url).build()).execute()
        response.use {
            if (!it.isSuccessful) throw IllegalStateException("HTTP ${it.code}")
            val reader = it.body!!.byteStream().bufferedReader()
            database.withTransaction { VodCatalogSync(this, reader, LinkedHashMap()).syncMovies() }
        }
    }

    /** Syncs the live channels of the current source, and marks the time. */
    suspend fun refreshChannels() {
        val client = getCurrentSource() ?: return
        liveRefreshHook?.invoke(client)
        contentDao.upsertProgress(app.database.MetaEntity("live_update", System.currentTimeMillis().toString()))
    }

    /** Refreshes the TV guide of the current source. */
    suspend fun refreshEpg() {
        liveRefreshHook?.repository?.guideRefreshJob(0L)
    }

    /**
     * A categories row from a provider category, keyed "type:id". Null without an id or a name.
     */
    fun parseCategory(type: String, index: Int, obj: JsonObject): CategoryEntity? {
        val id = obj.getString("category_id") ?: return null
        val name = obj.getString("category_name")?.trim() ?: return null
        return CategoryEntity(index, "$type:$id", type, id, name)
    }

    /** A TMDB id that is usable, or null for blank and "0". */
    fun nullIfBlankOrZero(value: String?): String? = value?.takeUnless { it.isBlank() || it == "0" }

    /**
     * The cached answer for [key] when younger than [maxAgeMillis], else [fetch]'s answer, which is
     * stored; a failed fetch falls back to the stale entry.
     */
    suspend fun fetchWithCache(key: String, maxAgeMillis: Long, fetch: suspend () -> String?): JsonObject? {
        val cached = contentDao.getInfoCache(key)
        val text = if (cached != null && System.currentTimeMillis() - cached.fetchedAt < maxAgeMillis) {
            cached.json
        } else {
            runCatching { fetch() }.onFailure { DiagLog.log("catalogue", "$key : ${it.message}") }.getOrNull()
                ?.also { contentDao.insertInfoCache(InfoCacheEntity(System.currentTimeMillis(), key, it)) }
                ?: cached?.json
        }
        return text?.let { runCatching { JsonUtils.json.parseToJsonElement(it) as? JsonObject }.getOrNull() }
    }

    /** Seasons and episodes of a stored series, from the provider (cached). */
    suspend fun getSeriesInfo(seriesId: Int): SeriesDetail? = SeriesDetailLoader.load(this, seriesId, false)

    /**
     * The stored titles of TMDB [credits] ("movie" or "tv" with a TMDB id): one of each group, at
     * most [limit] movies and [limit] series.
     */
    suspend fun fetchBatch(credits: List<*>, limit: Int): Batch {
        val ids = credits.map { it as Pair<*, *> }
        fun idsOf(type: String) = ids.filter { it.first == type }.map { it.second.toString() }
        val movieGroups = contentDao.getMovieGroupsByTmdbIds(idsOf("movie")).map { it.groupKey }.take(limit)
        val seriesGroups = contentDao.getSeriesGroupsByTmdbIds(idsOf("tv")).map { it.groupKey }.take(limit)
        return Batch(getMoviesByGroupKeys(movieGroups), getSeriesByGroupKeys(seriesGroups))
    }

    /** Movies and series found together ([fetchBatch]). */
    class Batch(val movies: List<MovieEntity>, val series: List<SeriesEntity>)

    /**
     * The label of each version: its own, followed by its category's name when another version
     * has the same label.
     */
    fun <T> labelDuplicateVersions(versions: List<Pair<T, Pair<String, String?>>>): List<Pair<T, String?>> {
        val counts = versions.groupingBy { it.second.first }.eachCount()
        return versions.map { (item, label) ->
            item to if ((counts[label.first] ?: 0) > 1 && label.second != null) label.first + " · " + label.second else label.first
        }
    }

    /** The stream address of a movie: its own URL (M3U) or the account's /movie/ path. */
    fun buildMovieUrl(movie: MovieEntity): String? =
        movie.directUrl ?: getCurrentSource()?.config?.let { streamUrl(it, "movie", movie.streamId, movie.ext) }

    /** The stream address of a series episode. */
    fun buildEpisodeUrl(episodeId: Int, ext: String): String? =
        getCurrentSource()?.config?.let { streamUrl(it, "series", episodeId, ext) }

    private fun streamUrl(config: ServerConfig, kind: String, id: Int, ext: String) =
        "${config.baseUrl}/$kind/${Uri.encode(config.username)}/${Uri.encode(config.password)}/$id.$ext"

    /** One movie per group key, in the keys' order: the group's best quality, then its newest. */
    suspend fun getMoviesByGroupKeys(keys: List<String>): List<MovieEntity> {
        if (keys.isEmpty()) return emptyList()
        val byGroup = contentDao.getMoviesByGroupKeys(keys).groupBy { it.groupKey }
        return keys.mapNotNull { byGroup[it]?.firstOrNull() }
    }

    /** One series per group key, in the keys' order, as for movies. */
    suspend fun getSeriesByGroupKeys(keys: List<String>): List<SeriesEntity> {
        if (keys.isEmpty()) return emptyList()
        val byGroup = contentDao.getSeriesByGroupKeys(keys).groupBy { it.groupKey }
        return keys.mapNotNull { byGroup[it]?.firstOrNull() }
    }

    companion object {
        /** The card of a movie; its key is the one progress and the list use ("movie:<id>"). */
        @JvmStatic
        fun fromMovie(movie: MovieEntity) = PosterItem(
            "movie:${movie.streamId}", "movie", movie.streamId, movie.title, movie.poster, movie.year, movie.rating,
            null, null, false, emptyList<String>(), null, "movie", movie.tmdbId, null, 0,
        )

        /** The card of a series ("series:<id>"). */
        @JvmStatic
        fun fromSeries(series: SeriesEntity) = PosterItem(
            "series:${series.seriesId}", "series", series.seriesId, series.title, series.cover, series.year, series.rating,
            null, null, false, emptyList<String>(), null, "tv", series.tmdbId, null, 0,
        )
    }
}
