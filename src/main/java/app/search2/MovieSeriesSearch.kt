package app.search2

import G.g0_2
import app.actions.AppContainer
import app.animation.PosterItem
import app.catalog2.AgeFilter
import app.catalog2.CatalogBuilder
import app.catalog2.MovieEntry
import app.catalog2.SearchResultsLambda
import app.catalog2.SeriesEntry
import app.core.TitleParser
import app.mapping.toMoviePosterItem
import app.mapping.toSeriesPosterItem
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class MovieSeriesSearch(
    private val container: AppContainer,
    private val queryState: g0_2<String>,
    private val resultsState: g0_2<List<PosterItem>>,
    private val loadingState: g0_2<Boolean>,
) {
    suspend operator fun invoke() {
        // Queries shorter than two characters after normalizing clear the results at once and skip
        // the wait and the search.
        if (TitleParser.normalizeTitle(queryState.value).length < 2) {
            resultsState.value = emptyList()
            loadingState.value = false
            return
        }
        delay(300)
        val settings = container.prefsStore.childProfileSettings()
        // Only the text before the first colon is kept; entries without a colon are used whole.
        val denied = settings.settings.map { it.substringBefore(':') }.toSet()
        // Animated titles are excluded only in mode 1; other modes pass null.
        val exclude = if (settings.mode == 1) {
            val movieCats = container.contentRepository.categoryDao().getCategoriesByType("movie")
            val seriesCats = container.contentRepository.categoryDao().getCategoriesByType("series")
            CatalogBuilder.animatedIds(movieCats, seriesCats)
        } else {
            null
        }
        val results = coroutineScope(
            SearchResultsLambda(
                queryState.value,
                container.sessionManager,
                TitleRef(denied, exclude),
            )
        )
        val items = results.map { entry ->
            when (entry) {
                is MovieEntry -> entry.value.toMoviePosterItem()
                is SeriesEntry -> entry.value.toSeriesPosterItem()
            }
        }
        // Outside mode 1, results are published without any age check.
        if (settings.mode != 1) {
            resultsState.value = items
            loadingState.value = true
            return
        }
        // Keep only items whose looked-up age passes the profile's limit; failed lookups count as unknown
        val filtered = items.filter { item ->
            val tmdbId = item.tmdbId?.takeIf { !it.isBlank() && it != "0" }
            val tmdbType = item.tmdbType
            // Lookups run one item at a time.
            val age = if (tmdbId != null && tmdbType != null) {
                runCatching {
                    container.watchlist.fetchTitleOrCache(tmdbType, tmdbId)?.age
                }.getOrNull()
            } else {
                null
            }
            AgeFilter.isAllowed(settings.maxAge, age)
        }
        resultsState.value = filtered
        loadingState.value = true
    }
}
