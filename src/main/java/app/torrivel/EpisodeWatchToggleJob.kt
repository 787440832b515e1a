package app.torrivel

import kotlinx.coroutines.CoroutineScope

private class EpisodeWatchToggleJob(private val sync: TorriVelSync, private val showId: Int,
                                    private val season: Int, private val episode: Int, private val watched: Boolean, private val bulk: Boolean) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Failures are reported through warn and never rethrown.
        runCatching {
            val show = sync.findShow(showId)
            if (show == null) {
                sync.warn("Série introuvable sur TorriVel : coche non envoyée")
                return@runCatching
            }
            val episodeId = sync.api.findEpisodeId(show.id, season, episode)
            if (episodeId != null) {
                // Only marking passes bulk. Unmarking sends a DELETE to /episodes/watched with the
                // episode id and ignores bulk.
                if (watched) sync.api.markEpisodeWatched(episodeId, bulk) else sync.api.request("/episodes/watched", mapOf("id" to episodeId.toString()), "DELETE")
            } else {
                sync.warn("S$season É$episode introuvable sur TorriVel")
            }
        }.exceptionOrNull()?.let { error ->
            sync.warn("Coche TorriVel impossible : ${error.message}")
        }
    }
}
