package app.episodes.ui

import androidx.compose.runtime.MutableState
import app.actions.AppContainer
import app.catalog2.SeriesDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun <T> RemoteMapLoader(
    selectionStatus: SeriesDetails,
    lookupId: Int?,
    repository: AppContainer,
    remoteDataState: MutableState<Map<Int, T>>,
) {
    // The map is cleared first so an early return never leaves results from another series.
    remoteDataState.value = emptyMap()
    // A blank or "0" tmdbId is treated as absent.
    val query = selectionStatus.series.tmdbId?.takeIf { it.isNotBlank() && it != "0" } ?: return
    if (lookupId == null) { remoteDataState.value = emptyMap(); return }
    // Any failure or null result ends as an empty map.
    remoteDataState.value = runCatching { withContext(Dispatchers.IO) { repository.tmdbRepository.fetchSearchResults(query, lookupId) } }.getOrNull() ?: emptyMap()
}
