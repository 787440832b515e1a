/*
 * Collects the key of each current favorite, plus a TMDB tag for each movie or series whose stored
 * entry has a TMDB id.
 */
package app.actions

import androidx.compose.runtime.State
import app.database.FavoriteEntity

class WatchlistKeysCollector(
    private val itemsFlow: State<List<FavoriteEntity>>,
    private val containerArg: AppContainer,
) {
    suspend operator fun invoke(): Set<String> = buildSet {
        val contentDao = containerArg.contentRepository.contentDao
        for (fav in itemsFlow.value) {
            add(fav.key)
            // For example, a movie with tmdbId 42 also adds "movie:tmdb:42", and series use the
            // "tv:tmdb:" prefix instead.
            val tag = when (fav.kind) {
                "movie" -> contentDao.getMovieByStreamId(fav.refId)?.tmdbId?.let { "movie:tmdb:$it" }
                "series" -> contentDao.getSeriesById(fav.refId)?.tmdbId?.let { "tv:tmdb:$it" }
                else -> null
            }
            if (tag != null) add(tag)
        }
    }
}
