package app.search2

import androidx.compose.runtime.MutableState
import app.actions.AppContainer
import app.animation.PosterItem
import app.catalog2.AgeFilter
import app.catalog2.CatalogBuilder
import app.catalog2.CatalogRepository
import app.catalog2.MovieEntry
import app.catalog2.SearchResultsLambda
import app.catalog2.SeriesEntry
import app.core.TitleParser
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class MovieSeriesSearch(
    private val container: AppContainer,
    private val queryState: MutableState<String>,
    private val resultsState: MutableState<List<PosterItem>>,
    private val searchedState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // Queries shorter than two characters after normalizing clear the results at once and skip
        // the wait and the search.
        if (TitleParser.normalizeTitle(queryState.value).length < 2) {
            resultsState.value = emptyList()
            searchedState.value = false
            return
        }
        delay(300)
        val settings = container.prefsStore.current()
        // Hidden categories are kept as "type:id": the id after the first colon is kept; entries
        // without a colon are used whole.
        val denied = settings.hiddenCategories.map { it.toString().substringAfter(':') }.toSet()
        // The kids profile (1) searches the animation and family categories only; others search all.
        val allowed = if (settings.profile == 1) {
            val movieCats = container.contentRepository.contentDao.getCategoriesByType("movie")
            val seriesCats = container.contentRepository.contentDao.getCategoriesByType("series")
            CatalogBuilder.animatedIds(movieCats, seriesCats)
        } else {
            null
        }
        val results = coroutineScope {
            SearchResultsLambda(queryState.value, container.sessionManager) { id -> id !in denied && (allowed == null || id in allowed) }.invoke(this)
        }
        val items = results.map { entry ->
            when (entry) {
                is MovieEntry -> CatalogRepository.fromMovie(entry.value)
                is SeriesEntry -> CatalogRepository.fromSeries(entry.value)
            }
        }
        // Outside the kids profile, results are published without any age check.
        if (settings.profile != 1) {
            resultsState.value = items
            searchedState.value = true
            return
        }
        // Keep only items whose looked-up age passes the profile's limit; failed lookups count as unknown
        val filtered = items.filter { item ->
            val tmdbId = item.tmdbId?.takeIf { !it.isBlank() && it != "0" }
            val tmdbType = item.tmdbType
            // Lookups run one item at a time.
            val age = if (tmdbId != null && tmdbType != null) {
                runCatching {
                    container.tmdbRepository.fetchTitleOrCache(tmdbType, tmdbId)?.age
                }.getOrNull()
            } else {
                null
            }
            AgeFilter.isAllowed(settings.kidsMaxAge, age)
        }
        resultsState.value = filtered
        searchedState.value = true
    }
}
