/*
 * Turns a person's credits into an ordered poster list: it returns without touching items when
 * credits is null, fetches the matching movies and series in one batch, keys each by type and
 * tmdbId, sorts them by where their credit sits and publishes the result into items.
 */
package app.episodes.ui

import androidx.compose.runtime.MutableState
import app.actions.AppContainer
import app.animation.PosterItem
import app.catalog2.RankComparator
import app.catalog2.CatalogRepository
import app.tmdb.PersonCredits

internal suspend fun buildFeed(
    container: AppContainer,
    credits: PersonCredits?,
    items: MutableState<List<PosterItem>?>,
) {
    val credit = credits ?: return
    val content = container.contentRepository.fetchBatch(credit.credits, 80)

    // Position of each credit in the list, keyed as "type:id"
    val rank = credit.credits.map { it as Pair<*, *> }.mapIndexed { index, entry -> "${entry.first}:${entry.second}" to index }.associate { it }
    val movies = content.movies.map { "movie:${it.tmdbId}" to CatalogRepository.fromMovie(it) }
    val series = content.series.map { "tv:${it.tmdbId}" to CatalogRepository.fromSeries(it) }

    // Series are concatenated ahead of movies before sorting by credit position.
    items.value = (series + movies)
        .sortedWith(RankComparator(rank, 2))
        .map { PosterItem.copy(it.second, null, null, null, null, null, false, false, null, null, 262015) }
}
