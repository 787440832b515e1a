/*
 * Sends one episode's watched or unwatched mark to TorriVel. It resolves the show from showId,
 * looks up the episode id from the season and episode numbers, and then calls the API; a missing
 * show or episode posts a status instead.
 */
package app.torrivel

import kotlinx.coroutines.CoroutineScope

internal class EpisodeWatchToggleJob(private val sync: TorriVelSync, private val showId: Int,
                                    private val season: Int, private val episode: Int, private val watched: Boolean, private val bulk: Boolean) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Failures are reported through postStatus and never rethrown.
        runCatching {
            val show = sync.resolveShow(showId)
            if (show == null) {
                sync.postStatus("Série introuvable sur TorriVel : coche non envoyée")
                return@runCatching
            }
            val episodeId = sync.api.getSeasonEpisodeId(show.id, season, episode)
            if (episodeId != null) {
                // Marking passes bulk to markEpisodeWatched; unmarking sends a DELETE to
                // /episodes/watched with the id as a string parameter and ignores bulk.
                if (watched) sync.api.markEpisodeWatched(episodeId, bulk) else sync.api.executeRequest("/episodes/watched", mapOf("id" to episodeId.toString()), "DELETE")
            } else {
                sync.postStatus("S$season É$episode introuvable sur TorriVel")
            }
        }.exceptionOrNull()?.let { error ->
            sync.postStatus("Coche TorriVel impossible : ${error.message}")
        }
    }
}
