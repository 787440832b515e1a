package app.torrivel

import app.torrivel.api.TorriVelApi
import app.catalog2.PlayRequest
import app.catalog2.ProgressRepository
import app.database.CategoryMovieSeriesDao
import app.tmdb.ExternalIdsFetcher
import app.tmdb.TmdbIdResolver
import app.tmdb.TmdbRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Two-way sync between the app's watch progress and a TorriVel account:
 * TorriVel -> app on [syncAll] (throttled), app -> TorriVel on the update methods.
 *
 * Only runs for the default profile (profile id 0).
 */
class TorriVelSync(
    val api: TorriVelApi,
    private val remote: TmdbRepository,
    val dao: CategoryMovieSeriesDao,
    private val queue: ProgressRepository,
    val scope: CoroutineScope,
    private val hasToken: () -> Boolean,
) {

    private val mutex = Mutex()
    /**
     * Public and written under the mutex; volatile so readers outside the lock see the latest
     * value.
     */
    @Volatile
    var lastSyncMs = 0L

    private val _status = MutableStateFlow<String?>(null)
    val status: StateFlow<String?> = _status

    val isEnabled
        get() = api.hasApiKey() && hasToken() && queue.profileId == 0

    fun postStatus(text: String) {
        app.core.DiagLog.log("torrivel", text)
        _status.value = text
    }

    /** App -> TorriVel: add a movie or a series (by TMDB id) to "My list". */
    suspend fun addToList(type: String, tmdbId: String): Boolean {
        if (!isEnabled) return false
        return runCatching {
            if (type == "movie") {
                // Any null lookup returns false directly from the function; exceptions are
                // reported and also yield false.
                val movie = api.getMovieByTmdbId(tmdbId) ?: return false
                // State 0 is "to see", the same state syncAll imports into "Ma liste".
                api.updateMovieState(movie.id, 0)
            } else {
                val ids = ExternalIdsFetcher(remote, tmdbId).fetch() ?: return false
                val show = api.findShowByIds(ids.first, ids.second) ?: return false
                api.executeRequest("/shows/show", mapOf("id" to show.id.toString()), "POST")
            }
            true
        }.onFailure {
            if (it is CancellationException) throw it
            postStatus("Ajout TorriVel impossible : ${it.message}")
        }.getOrDefault(false)
    }

    /** Fire-and-forget update for an episode toggle. */
    fun updateEpisodeWatched(seriesId: Int, season: Int, episode: Int, watched: Boolean, bulk: Boolean) {
        // isEnabled is checked only here, so the launched update still runs if sync is disabled
        // afterwards.
        if (!isEnabled) return
        scope.launch { EpisodeWatchToggleJob(this@TorriVelSync, seriesId, season, episode, watched, bulk)(this) }
    }

    /** App -> TorriVel: mark a played movie or episode as seen. */
    fun onWatched(item: PlayRequest) {
        if (!isEnabled) return
        scope.launch { MarkAsWatchedJob(item, this@TorriVelSync)(this) }
    }

    /** App -> TorriVel: mark/unmark a movie vu on TorriVel. */
    suspend fun updateMovieWatched(movieId: Int, watched: Boolean) {
        if (!isEnabled) return
        runCatching {
            val movie = dao.getMovieByStreamId(movieId)
            val tmdbId = movie?.tmdbId?.let { normalizeId(it) }
            if (movie == null || tmdbId == null) {
                postStatus("Film non marqué sur TorriVel : « ${movie?.title} » sans identifiant TMDB")
                // Non-local return from the whole function, since runCatching is inline.
                return
            }
            val bs = api.getMovieByTmdbId(tmdbId)
            if (bs == null) {
                postStatus("Film non marqué sur TorriVel : « ${movie.title} » introuvable chez TorriVel (TMDB $tmdbId)")
                return@runCatching
            }
            // List membership decides whether unmarking keeps the movie at state 0 or deletes it
            // from TorriVel.
            val inList = "movie:${movieId}" in queue.getFavoriteKeys()
            if (watched) {
                api.updateMovieState(bs.id, 1)
            } else if (inList) {
                api.updateMovieState(bs.id, 0) // kept in "My list", no longer vu
            } else {
                api.deleteMovie(bs.id) // neither vu nor in "My list": drop it from TorriVel' lists
            }
            postStatus("« ${movie.title} » ${if (watched) "marqué vu" else if (inList) "remis à voir" else "retiré des vus"} sur TorriVel")
        }.onFailure {
            if (it is CancellationException) throw it
            postStatus("Film non marqué sur TorriVel : ${it.message}")
        }
    }

    /** App -> TorriVel: mark a series' episode from [TorriVelApi.getLatestAiredEpisodeId] as seen. */
    suspend fun addSeriesToList(seriesId: Int) {
        if (!isEnabled) return
        runCatching {
            val show = resolveShow(seriesId)
            if (show == null) {
                postStatus("Série introuvable sur TorriVel : non marquée")
                return
            }
            val aired = api.getLatestAiredEpisodeId(show.id) ?: return@runCatching
            api.markEpisodeWatched(aired, true)
        }.onFailure {
            if (it is CancellationException) throw it
            postStatus("Série non marquée sur TorriVel : ${it.message}")
        }
    }

    /** TorriVel -> app: import the account's shows and movies into the app's "Ma liste". */
    suspend fun syncAll(force: Boolean = false) {
        mutex.withLock {
            if (!isEnabled) return
            // lastSyncMs starts at 0, so the first call always passes; force skips the 30‑minute
            // wait. The check sits inside the lock, so a caller that was queued behind a sync sees
            // the fresh timestamp and returns.
            if (!force && System.currentTimeMillis() - lastSyncMs < THROTTLE_MS) return
            runCatching {
                val (userId, login) = api.getMemberInfos() ?: return@runCatching
                // Read once before the loops; entries saved during this pass are not added to it.
                val keys = queue.getFavoriteKeys()
                var added = 0
                var movies = 0
                // TV shows of the account that aren't archived: add them to the app's "Ma liste" (series:id).
                for (show in api.getMemberShows(userId).filter { !it.archived }) {
                    val tmdbId = TmdbIdResolver(remote, show.thetvdbId, show.imdbId).resolve() ?: continue
                    val series = dao.getSeriesByTmdbId(tmdbId).firstOrNull()
                    if (series == null || "series:${series.seriesId}" in keys) continue
                    queue.addToMyList("series", series.seriesId)
                    added++
                }
                // Movies to see on TorriVel (state 0): add them to the app's "Ma liste" (movie:id).
                for (movie in api.getMovieStates(0)) {
                    val id = movie.tmdbId ?: continue
                    val tmdbId = normalizeId(id) ?: continue
                    val local = dao.getMoviesByTmdbId(tmdbId).firstOrNull()
                    if (local == null || "movie:${local.streamId}" in keys) continue
                    queue.addToMyList("movie", local.streamId)
                    added++
                }
                // Movies seen on TorriVel (state 1): remove them from the app's "Ma liste".
                for (movie in api.getMovieStates(1)) {
                    val id = movie.tmdbId ?: continue
                    val tmdbId = normalizeId(id) ?: continue
                    val local = dao.getMoviesByTmdbId(tmdbId).firstOrNull() ?: continue
                    // Taken off here only: toggleFavorite would fire the hook that deletes the movie
                    // from TorriVel.
                    queue.dao.removeFavorite(queue.profileId, "movie:${local.streamId}")
                    movies++
                }
                // Only reached after all three passes succeed; a missing account or an exception
                // leaves the timestamp alone, so the next call retries at once.
                lastSyncMs = System.currentTimeMillis()
                _status.value = "Synchronisé ($login) : $added ajout(s) à Ma liste, $movies film(s) vu(s)"
                app.core.DiagLog.log("torrivel", _status.value!!)
            }.onFailure {
                if (it is CancellationException) throw it
                postStatus("Synchro TorriVel impossible : ${it.message}")
            }
        }
    }

    /** Resolve this series' TorriVel show via its TMDB id. */
    suspend fun resolveShow(seriesId: Int?): BsShow? {
        // The argument is looked up as a catalog series id; that series' TMDB id is then mapped to
        // the external ids TorriVel understands.
        seriesId ?: return null
        val series = dao.getSeriesById(seriesId) ?: return null
        val tmdbId = normalizeId(series.tmdbId ?: return null) ?: return null
        val externalIds = ExternalIdsFetcher(remote, tmdbId).fetch() ?: return null
        return api.findShowByIds(externalIds.first, externalIds.second)
    }

    /**
     * "À voir": series with an unseen episode on TorriVel, as (catalog series id, unseen episode id).
     * Resolves each TorriVel show back to the app's catalog via its TVDB/IMDB id.
     */
    suspend fun findSeriesToWatch(): List<Pair<Int, Int>> {
        if (!isEnabled) return emptyList()
        return runCatching {
            api.getUnseenEpisodesList().mapNotNull { (thetvdbId, imdbId, unseenEpisodeId) ->
                val tmdbId = TmdbIdResolver(remote, thetvdbId, imdbId).resolve() ?: return@mapNotNull null
                val series = dao.getSeriesByTmdbId(tmdbId).firstOrNull()
                if (series == null) {
                    app.core.DiagLog.log("torrivel", "À voir : série tvdb $thetvdbId absente du catalogue")
                    return@mapNotNull null
                }
                series.seriesId to unseenEpisodeId
            }
        }.onFailure {
            // runCatching also traps coroutine cancellation; rethrow it so cancellation isn't
            // reported as an error and turned into an empty list.
            if (it is CancellationException) throw it
            postStatus("À voir indisponible : ${it.message}")
        }.getOrDefault(emptyList())
    }

    /** Blank or "0" ids count as missing. */
    fun normalizeId(id: String): String? = if (id.isBlank() || id == "0") null else id

    private companion object {
        /**
         * 30 × 60 × 1000 = 1,800,000 ms.
         */
        const val THROTTLE_MS = 30L * 60L * 1000L // re-sync at most every 30 min
    }
}
