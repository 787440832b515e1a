package app.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import app.actions.AppContainer
import app.catalog2.PlayRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Tìm tập kế tiếp của series đang xem: trải phẳng các tập theo thứ tự mùa
 * và lấy tập đứng sau tập hiện tại. Chỉ tính khi đang xem một tập.
 */
internal suspend fun ProduceStateScope<NextEpisodeCard?>.episodeNavigator(
    container: AppContainer,
    selection: MutableState<PlayRequest>,
    scope: CoroutineScope,
) {
    val playingSeriesId = selection.value.seriesId
    // Cleared first, so a card from an earlier selection is not shown while fetching.
    value = null
    if (selection.value.kind != "episode" || playingSeriesId == null) return
    val detail = container.contentRepository.getSeriesInfo(playingSeriesId) ?: return
    val allEpisodes = detail.seasons
        .flatMap { detail.episodesBySeason[it.number] ?: emptyList() }
    val currentIndex = allEpisodes.indexOfFirst { it.episodeId == selection.value.contentId }
    // After the last episode there is no next. A missing current episode gives index -1 and picks
    // the first, which the next check rejects.
    val upcoming = allEpisodes.getOrNull(currentIndex + 1) ?: return
    if (currentIndex < 0) return
    // Example label: "S2 É5 · " followed by the episode title.
    val nextLabel = "S${upcoming.season} É${upcoming.number} · " +
        upcoming.title
    // Falls back to the series icon when the episode has none.
    val artwork = upcoming.image ?: detail.series.cover
    @Suppress("UNCHECKED_CAST")
    val play = { scope.launch { sourceSettingsLoader(container, detail, upcoming, selection as MutableState<PlayRequest?>) }; Unit }
    value = NextEpisodeCard(
        nextLabel,
        artwork,
        play,
    )
}
