package app.episodes.ui

import androidx.compose.runtime.MutableState
import app.actions.AppContainer
import app.catalog2.SeriesGroupLoader
import app.database.SeriesEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadEpisodes(
    container: AppContainer,
    seriesId: Int,
    groups: MutableState<List<Pair<SeriesEntity, *>>>,
) {
    // Only the versions lookup is moved to IO; this lookup runs on the calling dispatcher.
    val entity = container.contentRepository.contentDao.getSeriesById(seriesId)
    val state = entity?.let {
        withContext(Dispatchers.IO) { SeriesGroupLoader.load(container.contentRepository, it) }
    }
    // An unknown series id gives an empty list, clearing earlier groups.
    groups.value = state ?: emptyList()
}
