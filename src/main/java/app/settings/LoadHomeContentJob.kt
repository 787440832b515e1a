/*
 * Builds the home rows as key/title pairs and publishes them into a Compose produce-state. It
 * reads movie, series and live categories from the content DAO. It passes these with the tmdb
 * repository's providers to CatalogBuilder.buildRows, then adds two fixed system rows.
 */
package app.settings

import androidx.compose.runtime.ProduceStateScope
import app.actions.AppContainer
import app.catalog2.CatalogBuilder
import app.catalog2.RowBase

class LoadHomeContentJob(private val repository: AppContainer) {

    suspend fun run(state: ProduceStateScope<List<Pair<String, String>>>) {
            val movies = repository.contentRepository.contentDao.getCategoriesByType("movie")
            val series = repository.contentRepository.contentDao.getCategoriesByType("series")
            val live = repository.contentRepository.contentDao.getCategoriesByType("live")

            val sys = listOf(
                Pair("cw", "Continuer à regarder"),
                Pair("mylist", "À regarder")
            )

            // Only each row's key and title are kept; both content types (movie, series) are asked for.
            val home = CatalogBuilder.buildRows(
                movies,
                series,
                setOf("movie", "series"),
                repository.tmdbRepository.providers,
                live,
                emptySet<String>(),
                false
            ).map { Pair((it as RowBase).key, it.title) }

            // The system rows go after the built rows, so "cw" and "mylist" always come last.
            state.value = home + sys
        }
}
