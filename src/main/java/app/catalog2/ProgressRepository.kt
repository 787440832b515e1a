/*
 * Keeps per-profile favorites and playback progress in the database, addressing each row by a
 * "kind:id" key under the current `profileId`. Playback saves go through `saveWatchPosition`,
 * which decides when an item counts as finished. The two callback fields let other code react when
 * an item first becomes finished or a favorite is toggled. Flows from the observe methods are
 * bound to the `profileId` read when they are created, so they keep following that profile after
 * it changes.
 */
package app.catalog2

import app.database.FavoriteEntity
import app.database.ProgressEntity
import com.dalvetix.tv.data.db.SalonDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ProgressRepository(database: SalonDatabase) {
    /**
     * Read at the start of each call, so a change only affects later calls and newly created
     * flows.
     */
    @Volatile
    var profileId: Int = 0

    @Volatile
    var onWatched: ((PlayRequest) -> Unit)? = null
    @Volatile
    var onFavorite: ((String, Int, Boolean) -> Unit)? = null

    var currentItem: PlayRequest? = null

    val dao = database.secondaryDao()

    suspend fun addToMyList(kind: String, id: Int) {
        dao.insertMyList(FavoriteEntity(profileId, "$kind:$id", kind, id, System.currentTimeMillis()))
    }

    suspend fun getFavoriteKeys(): Set<String> = dao.getFavoriteKeys(profileId).toSet()

    fun observeFavorites(): Flow<List<FavoriteEntity>> = dao.observeAll(profileId)

    fun observeIsFavorite(key: String): Flow<Boolean> = dao.observeExists(profileId, key)

    /**
     * Tries to mark an existing row completed first. It inserts a new finished row only when no
     * row was updated.
     */
    suspend fun markWatched(key: String) {
        val now = System.currentTimeMillis()
        val updated = dao.markCompleted(now, profileId, key)
        if (updated == 0) {
            val kind = key.substringBefore(':')
            // For "movie:42" this gives kind "movie" and id 42. A key with no numeric id after the
            // colon, such as "movie:abc", writes nothing.
            val contentId = key.substringAfter(':').toIntOrNull() ?: return
            dao.upsert(
                ProgressEntity(profileId, key, kind, contentId, null, "", null, null, "",
                    0, 0, now, true)
            )
        }
    }

    suspend fun getProgress(key: String) = dao.getProgress(profileId, key)

    suspend fun getRecentProgress(limit: Int): List<ProgressEntity> = dao.getRecent(profileId, limit)

    suspend fun saveWatchPosition(request: PlayRequest, positionMs: Long, durationMs: Long) {
        if (durationMs <= 0 || request.live || request.kind == "replay") return
        val rowKey = "${request.kind}:${request.contentId}"
        val existing = dao.getProgress(profileId, rowKey)
        val wasFinished = existing?.finished == true
        // Finished means at least 90% played or under three minutes left. With a 20-minute
        // duration, 17.5 minutes is 87.5% but leaves 2.5 minutes, so it counts as finished. A
        // finished row stores position 0.
        val finishedNow = positionMs >= durationMs * 0.9 || (durationMs - positionMs) < 3 * 60_000L
        dao.upsert(
            ProgressEntity(profileId, rowKey, request.kind, request.contentId,
                request.seriesId, request.title, request.subtitle, request.image, request.ext,
                if (finishedNow) 0L else positionMs, durationMs, System.currentTimeMillis(),
                finishedNow)
        )
        // Fires only when the row changes from not finished to finished, so saving again after the
        // end does not fire it twice.
        if (finishedNow && !wasFinished) {
            onWatched?.invoke(request)
        }
    }

    fun observeSeriesProgress(sid: Int): Flow<List<ProgressEntity>> =
        dao.observeBySeries(profileId, sid)

    suspend fun saveEpisodes(seriesId: Int, seriesTitle: String, episodes: List<Episode>, finished: Boolean) {
        val now = System.currentTimeMillis()
        // Adding `i` to the timestamp gives each episode a distinct, increasing time in list
        // order. A null duration is stored as 0.
        for ((i, ep) in episodes.withIndex()) {
            val epKey = "episode:${ep.episodeId}"
            dao.upsert(
                ProgressEntity(
                    profileId, epKey, "episode", ep.episodeId, seriesId, seriesTitle,
                    buildString { append("S"); append(ep.season); append(" É"); append(ep.number); append(" · "); append(ep.title) },
                    ep.image, ep.extension,
                    0L, (ep.durationSecs ?: 0) * 1000L,
                    now + i,
                    finished,
                )
            )
        }
    }

    suspend fun toggleFavorite(kind: String, id: Int, inList: Boolean) {
        val key = "$kind:$id"
        if (inList) {
            dao.removeFavorite(profileId, key)
        } else {
            dao.insertMyList(FavoriteEntity(profileId, key, kind, id, System.currentTimeMillis()))
        }
        // The callback receives the new membership, which is the opposite of `inList`.
        onFavorite?.invoke(kind, id, !inList)
    }

    suspend fun markUnwatched(key: String) = dao.updateCursorTimestamp(profileId, key, System.currentTimeMillis())

    fun observeFinishedKeys(): Flow<Set<String>> =
        dao.observeFinishedKeys(profileId).map { it.toSet() }

    /** The profile's items started and not finished, the most recent first. */
    fun progressFlow(): Flow<List<ProgressEntity>> = dao.observeInProgress(profileId)

    /** The keys ("kind:id") of the profile's list. */
    fun favoriteIdsFlow(): Flow<Set<String>> = dao.observeAll(profileId).map { list -> list.map { it.key }.toSet() }
}
