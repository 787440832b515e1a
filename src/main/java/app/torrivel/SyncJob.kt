package app.torrivel

import kotlinx.coroutines.CoroutineScope

/**
 * Mirrors a change of "my list" on TorriVel: an added series is followed, an added movie is put in
 * "to see", a removed movie is taken off the account. A series can't be unfollowed through the
 * client, so its removal stays local.
 */
class SyncJob(
    private val kind: String,
    private val sync: TorriVelSync,
    private val id: Int,
    private val added: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            "series" -> if (added) sync.addSeriesToList(id)
            "movie" -> {
                val tmdbId = sync.dao.getMovieByStreamId(id)?.tmdbId?.let(sync::normalizeId) ?: return
                if (added) {
                    sync.addToList("movie", tmdbId)
                } else {
                    sync.api.getMovieByTmdbId(tmdbId)?.let { sync.api.deleteMovie(it.id) }
                }
            }
        }
    }
}
