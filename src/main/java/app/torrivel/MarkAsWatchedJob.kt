/*
 * Marks a played movie or episode as watched on TorriVel, with the branch chosen by item.kind; any
 * other kind does nothing. A movie goes from its stored stream record to a normalized TMDB id and
 * then to a TorriVel movie. An episode goes from its series to the show and then to the episode
 * id. Each missing link posts a status and stops the job.
 */
package app.torrivel

import app.catalog2.PlayRequest
import app.core.DiagLog
import kotlinx.coroutines.CoroutineScope

/** Marque comme vu sur TorriVel un film ou un épisode lu. */
internal class MarkAsWatchedJob(private val item: PlayRequest, private val sync: TorriVelSync) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Every failure, cancellation included, ends up in postStatus below and is never rethrown.
        runCatching {
            if (item.kind == "movie") {
                // Null if the movie is not stored, has no tmdbId, or normalizeId returns null.
                val tmdbId = sync.dao.getMovieByStreamId(item.contentId)?.tmdbId?.let { sync.normalizeId(it) }
                if (tmdbId == null) {
                    sync.postStatus("Film « ${item.title} » sans id TMDB : non marqué")
                    return@runCatching
                }
                val movie = sync.api.getMovieByTmdbId(tmdbId)
                if (movie == null) {
                    sync.postStatus("Film « ${item.title} » introuvable sur TorriVel : non marqué")
                    return@runCatching
                }
                // Sends state 1 for the matched movie's TorriVel id; the call's result is not
                // checked.
                sync.api.updateMovieState(movie.id, 1)
                DiagLog.log("torrivel", "Film vu : ${item.title}")
            } else if (item.kind == "episode") {
                val season = item.season
                if (season == null) {
                    sync.postStatus("Épisode « ${item.title} ${item.subtitle} » sans numéro : non marqué")
                    return@runCatching
                }
                // A null episode number ends the job without posting any status, unlike a null
                // season.
                val episode = item.episode ?: return@runCatching
                // The show is looked up by item.seriesId, not by the item's own contentId.
                val show = sync.resolveShow(item.seriesId)
                if (show == null) {
                    sync.postStatus("Série « ${item.title} » introuvable sur TorriVel : non marquée")
                    return@runCatching
                }
                val episodeId = sync.api.getSeasonEpisodeId(show.id, season, episode)
                if (episodeId == null) {
                    sync.postStatus("${item.title} S$season É$episode introuvable sur TorriVel : non marqué")
                    return@runCatching
                }
                // Always passes true for bulk here, whereas the toggle job passes its own flag.
                sync.api.markEpisodeWatched(episodeId, true)
                DiagLog.log("torrivel", "Épisode vu : ${item.title} S$season É$episode")
            }
        }.exceptionOrNull()?.let { error ->
            sync.postStatus("Échec du marquage « ${item.title} » : ${error.message}")
        }
    }
}
