/*
 * Clears remoteDataState, then fills it with the episodes that SeasonEpisodesFetcher returns for
 * the series' tmdbId and lookupId.
 */
package app.episodes.ui

import androidx.compose.runtime.MutableState
import app.actions.AppContainer
import app.catalog2.SeriesDetail
import app.tmdb.SeasonEpisodesFetcher
import app.tmdb.TmdbEpisode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RemoteMapLoader(
    selectionStatus: SeriesDetail,
    lookupId: Int?,
    repository: AppContainer,
    remoteDataState: MutableState<Map<Int, TmdbEpisode>>,
) {
    remoteDataState.value = emptyMap()
    // A null, blank or "0" tmdbId returns here, and the map stays empty from the line above.
    val query = selectionStatus.series.tmdbId?.takeIf { it.isNotBlank() && it != "0" } ?: return
    if (lookupId == null) { remoteDataState.value = emptyMap(); return }
    // A thrown fetch error or a null result both leave an empty map.
    remoteDataState.value = runCatching { withContext(Dispatchers.IO) { SeasonEpisodesFetcher(repository.tmdbRepository).fetch(query, lookupId) } }.getOrNull() ?: emptyMap()
}
