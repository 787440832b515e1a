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
        val canSync = app.torriVelSync.canSync()
        val mode = app.settingsRepository.settings().recommendationSource

        // Recommendations are disabled when sync is unavailable or the source setting is 1, so the
        // list is emptied rather than left stale.
        if (!canSync || mode == 1) {
            controller.searchFlow.value = emptyList()
            return
        }

        // Without a session the current list is kept unchanged.
        val session = app.sessionRepository.getSession() ?: return

        // Playable keys and current entries load concurrently; episode lookups wait only for the
        // keys.
        val tPlayable = scope.async { controller.collectPlayableKeys(session) }
        val currentDeferred = scope.async { controller.loadCurrent() }
        // Limits how many episode lookups run at the same time
        val semaphore = Semaphore(6)

        val showPairs = tPlayable.await()
        val jobs = showPairs.map { scope.async { controller.loadEpisodeInfo(semaphore, it) } }
        val unwatched = jobs.awaitAll().flatten()

        val currentItems = ArrayList<PosterItem>()
        for (entry in currentDeferred.await()) {
            // Blank or "0" external ids are skipped.
            val externalId = entry.externalId?.takeUnless { it.isBlank() || it == "0" } ?: continue
            // When several movies match, the one with the highest score wins
            val movie = app.contentRepository.contentDao
                .getMoviesByExternalId(externalId)
                .maxByOrNull { it.score }
            movie?.let { currentItems.add(CatalogRepository.fromMovie(it)) }
        }

        // Order: untouched shows, then current movies, then started shows; distinctBy keeps the
        // first item per key.
        controller.searchFlow.value =
            unwatched
                .partition { it.first.progress > 0 }
                .let { (started, untouched) ->
                    untouched.map(::toDisplayItem) + (currentItems + started.map(::toDisplayItem))
                }
                .distinctBy { it.key }
    }

    companion object {
        /**
         * For nextEpisode "S2E5" and remaining 3 the title is "S2 É5 · 3 à voir". Progress 45
         * becomes 0.45, and 0 or 100 give null.
         */
        private fun toDisplayItem(pair: Pair<ShowCard, SeriesEntity>): PosterItem {
            val base = CatalogRepository.fromSeries(pair.second)
            val card = pair.first

            return base.copy(
                title = listOfNotNull(
                    card.nextEpisode?.replace("S", "S")?.replace("E", " É"),
                    "${card.remaining} à voir",
                ).joinToString(" · "),

                progress = card.progress.takeIf { it in 1..99 }?.let { it.toFloat() / 100 },

                wide = false,
                watched = false,
            )
        }
    }
}
