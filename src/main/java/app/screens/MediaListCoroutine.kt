/*
 * Turns the current favorites into poster items by batch-loading their movies and series from the
 * content DAO and mapping each through the catalog repository, keeping the favorites' order.
 */
package app.screens

import androidx.compose.runtime.State
import androidx.compose.runtime.ProduceStateScope
import app.actions.AppContainer
import app.animation.PosterItem
import app.database.FavoriteEntity
import app.catalog2.CatalogRepository

internal class MediaListCoroutine(
    private val state: State<List<FavoriteEntity>>,
    private val container: AppContainer,
) {
    suspend fun run(result: ProduceStateScope<List<PosterItem>>) {
        // Two batched lookups, one per kind, replace a query per favorite, and keying by stream or
        // series id lets each favorite be matched by map lookup below.
        val moviesById = container.contentRepository.contentDao.getMoviesByStreamIds(
            state.value.filter { it.kind == "movie" }.map { it.refId }
        ).associateBy { it.streamId }
        val seriesById = container.contentRepository.contentDao.getSeriesByIds(
            state.value.filter { it.kind == "series" }.map { it.refId }
        ).associateBy { it.seriesId }

        // Favorites whose movie or series is no longer in the catalog are skipped
        result.value = state.value.mapNotNull { favorite ->
            if (favorite.kind == "movie") {
                moviesById[favorite.refId]?.let(CatalogRepository::fromMovie)
            } else if (favorite.kind == "series") {
                seriesById[favorite.refId]?.let(CatalogRepository::fromSeries)
            } else {
                // Kinds other than movie or series are dropped.
                null
            }
        }
    }
}
