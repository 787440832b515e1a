package app.settings

import androidx.compose.runtime.ProduceStateScope
import app.actions.AppContainer
import app.catalog2.CatalogBuilder

class LoadHomeContentJob(private val repository: AppContainer) {

    suspend fun run(state: ProduceStateScope<List<Pair<String, String>>>) {
            val movies = repository.contentRepository.contentDao.getCategoriesByType("movie")
            val series = repository.contentRepository.contentDao.getCategoriesByType("series")
            val live = repository.contentRepository.contentDao.getCategoriesByType("live")

            val sys = listOf(
                Pair("cw", "Continuer à regarder"),
                Pair("mylist", "À regarder")
            )

            // Only each row's key and title are kept; categories named movie or series are passed
            // as hidden.
            val home = CatalogBuilder.buildHomeRows(
                movies = movies,
                series = series,
                hiddenCategoryNames = setOf("movie", "series"),
                favoriteIds = repository.watchlist.favoriteIds,
                live = live,
                emptySet(),
                false
            ).map { Pair(it.key, it.title) }

            // System rows are appended after the catalog rows, so they always come last.
            state.value = home + sys
        }
}
