/*
 * Builds the remote watchlist for home. It reads the member session, then loads active shows and
 * watchlist movies in parallel. Each show is resolved to catalog series with at most six lookups
 * at a time, and each movie is matched by external id in the local database. The merged,
 * deduplicated result is written to remoteWatchlistState.
 */
package app.home

import app.database.SeriesEntity
import app.torrivel.ShowCard
import app.animation.PosterItem
import app.catalog2.CatalogRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore

class ItemLoader(private val controller: HomeViewModel) {

    suspend fun load(scope: CoroutineScope) {
        val app = controller.container
        val canSync = app.torriVelSync.isEnabled
        val mode = app.prefsStore.current().profile

        // The list is emptied rather than left stale when sync is unavailable or the kids profile
        // (1) is on.
        if (!canSync || mode == 1) {
            controller.remoteWatchlistState.value = emptyList()
            return
        }

        // With no member info the previous list is left unchanged, unlike the cleared case above.
        val session = app.torriVelClient.getMemberInfos() ?: return

        val activeShows = scope.async { controller.loadActiveShows(session) }
        val currentDeferred = scope.async { controller.loadWatchlistMovies() }
        // Limits how many episode lookups run at the same time
        val semaphore = Semaphore(6)

        val showPairs = activeShows.await()
        // One async per show; each yields a list of show/series pairs, flattened below.
        val jobs = showPairs.map { scope.async { controller.findCatalogSeries(semaphore, it) } }
        val unwatched = jobs.awaitAll().flatten()

        val currentItems = ArrayList<PosterItem>()
        for (entry in currentDeferred.await()) {
            // Entries whose id is null, blank or "0" are skipped.
            val externalId = entry.tmdbId?.takeUnless { it.isBlank() || it == "0" } ?: continue
            // When several movies match, the one with the highest quality wins
            val movie = app.contentRepository.contentDao
                .getMoviesByTmdbId(externalId)
                .maxByOrNull { it.quality }
            movie?.let { currentItems.add(CatalogRepository.fromMovie(it)) }
        }

        // Order is untouched shows (progress 0 or less), then movies, then started shows;
        // distinctBy keeps the first item per key, so earlier groups win duplicates.
        controller.remoteWatchlistState.value =
            unwatched
                .partition { it.first.progress > 0 }
                .let { (started, untouched) ->
                    untouched.map(::toDisplayItem) + (currentItems + started.map(::toDisplayItem))
                }
                .distinctBy { it.key }
    }

    companion object {
        /**
         * The subtitle joins the episode code and the remaining count, e.g. "S2E5" and 3 give "S2
         * É5 · 3 à voir"; progress 1–99 becomes 0.01–0.99, other values null.
         */
        private fun toDisplayItem(pair: Pair<ShowCard, SeriesEntity>): PosterItem {
            val base = CatalogRepository.fromSeries(pair.second)
            val card = pair.first

            // The mask keeps kind, image, subtitle, platform logo and rank.
            return PosterItem.copy(
                base, null,
                listOfNotNull(
                    card.nextCode?.replace("S", "S")?.replace("E", " É"),
                    "${card.remaining} à voir",
                ).joinToString(" · "),
                null, null,
                card.progress.takeIf { it in 1..99 }?.let { it.toFloat() / 100 },
                false,
                false,
                null, null, 0x21092,
            )
        }
    }
}
