package app.catalog2

import app.database.FavoriteEntity
import app.database.ProgressEntity
import com.dalvetix.tv.data.db.SalonDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ProgressRepository(database: SalonDatabase) {
    @Volatile
    var profileId: Int = 0

    @Volatile
    var onWatched: ((PlayRequest) -> Unit)? = null
    @Volatile
    var onFavorite: ((String, Int, Boolean) -> Unit)? = null

    var currentItem: PlayRequest? = null

    val dao = database.secondaryDao()

    suspend fun saveProgress(key: String, cursor: Int) {
        dao.insertMyList(FavoriteEntity(profileId, "$key:$cursor", key, cursor, System.currentTimeMillis()))
    }

    suspend fun getFavoriteKeys(): Set<String> = dao.getFavoriteKeys(profileId).toSet()

    fun observeFavorites(): Flow<List<FavoriteEntity>> = dao.observeAll(profileId)

    fun observeIsFavorite(key: String): Flow<Boolean> = dao.observeExists(profileId, key)

    suspend fun updateEpisodeProgress(t: String) {
        val now = System.currentTimeMillis()
        val n = dao.markCompleted(now, profileId, t)
        // When no row was updated, a completed placeholder is inserted. A key without an integer
        // after ':' inserts nothing.
        if (n == 0) {
            val sid = t.substringBefore(':')
            val eid = t.substringAfter(':').toIntOrNull() ?: return
            dao.upsert(
                ProgressEntity(profileId, t, sid, eid, null, "", null, null, "",
                    0, 0, now, true)
            )
        }
    }

    suspend fun deleteProgress(key: String) = dao.getProgress(profileId, key)

    suspend fun getRecentProgress(limit: Int): List<ProgressEntity> = dao.getRecent(profileId, limit)

    suspend fun saveWatchPosition(t: PlayRequest, u: Long, v: Long) {
        // Zero or negative durations, live items and replays are never stored.
        if (v <= 0 || t.live || t.kind == "replay") return
        val rowKey = "${t.kind}:${t.contentId}"
        val existing = dao.getProgress(profileId, rowKey)
        val wasFinished = existing?.finished == true
        // Finished at 90% or under three minutes left. For example, 2,160,000 of 2,400,000 ms is
        // exactly 90%.
        val finishedNow = u >= v * 0.9 || (v - u) < 3 * 60_000L
        // A finished item is stored at position 0.
        dao.upsert(
            ProgressEntity(profileId, rowKey, t.kind, t.contentId,
                t.seriesId, t.title, t.subtitle, t.image, t.ext,
                if (finishedNow) 0L else u, v, System.currentTimeMillis(),
                finishedNow)
        )
        // Fires only when the row changes to finished, not on every later save past the threshold.
        if (finishedNow && !wasFinished) {
            onWatched?.invoke(t)
        }
    }

    fun observeSeriesProgress(sid: Int): Flow<List<ProgressEntity>> =
        dao.observeBySeries(profileId, sid)

    suspend fun saveEpisodes(v: Int, s1: String, list: List<Episode>, x: Boolean) {
        // now + i gives each episode a distinct timestamp that increases in list order.
        val now = System.currentTimeMillis()
        for ((i, ep) in list.withIndex()) {
            val epKey = "episode:${ep.episodeId}"
            dao.upsert(
                ProgressEntity(
                    profileId, epKey, "episode", ep.episodeId, v, s1,
                    buildString { append("S"); append(ep.season); append(" É"); append(ep.number); append(" · "); append(ep.title) },
                    ep.image, ep.extension,
                    0L, (ep.durationSecs ?: 0) * 1000L,
                    now + i,
                    x,
                )
            )
        }
    }

    suspend fun setFavorite(t: String, u: Int, v: Boolean) {
        val key = "$t:$u"
        if (v) {
            dao.removeFavorite(profileId, key)
        } else {
            dao.insertMyList(FavoriteEntity(profileId, key, t, u, System.currentTimeMillis()))
        }
        onFavorite?.invoke(t, u, !v)
    }

    suspend fun updateTimestamp(key: String) = dao.updateCursorTimestamp(profileId, key, System.currentTimeMillis())

    fun observeFinishedKeys(): Flow<Set<String>> =
        dao.observeFinishedKeys(profileId).map { it.toSet() }

    /** The profile's items started and not finished, the most recent first. */
    fun progressFlow(): Flow<List<ProgressEntity>> = dao.observeInProgress(profileId)

    /** The keys ("kind:id") of the profile's list. */
    fun favoriteIdsFlow(): Flow<Set<String>> = dao.observeAll(profileId).map { list -> list.map { it.key }.toSet() }
}
