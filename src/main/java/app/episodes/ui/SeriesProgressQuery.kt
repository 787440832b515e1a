/*
 * When more than one series is listed, writes the seriesId of this profile's most recent progress
 * into episode, then sets loadingFlag so that later calls return at once.
 */
package app.episodes.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.actions.AppContainer
import app.database.SeriesEntity

internal suspend fun SeriesProgressQuery(
    repository: AppContainer,
    loadingFlag: MutableState<Boolean>,
    seriesList: State<List<Pair<SeriesEntity, *>>>,
    episode: MutableState<Int>,
) {
    // With one or no series, it returns without setting loadingFlag, so the query runs again once
    // the list grows.
    if (loadingFlag.value || seriesList.value.size <= 1) {
        return
    }
    val progressRepository = repository.playbackTracker
    val ids = seriesList.value.map { it.first.seriesId }
    // Most recent progress entry of this profile across all listed series
    val progress = progressRepository.dao.latestProgressOfSeries(progressRepository.profileId, ids)
    val progressFlag = progress?.seriesId
    if (progressFlag != null && progressFlag != episode.value) {
        episode.value = progressFlag
    }
    loadingFlag.value = true
    return
}
