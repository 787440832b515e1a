/*
 * Builds five sorted poster lists from a member's remote show and movie lists. refresh fetches the
 * account, then loads the shows and two movie lists concurrently, splits the shows by remaining
 * and progress counts, and builds each entry in its own child coroutine. Each entry is matched to
 * the local content database by TMDB id, keeping the highest-quality match, or else becomes a
 * plain poster badged as absent from the catalogue. Show entries share one semaphore that bounds
 * their TMDB calls, and each list is sorted with PosterOrder.
 */
package app.screens

import app.actions.AppContainer
import app.animation.PosterItem
import app.catalog2.CatalogRepository
import app.torrivel.MovieCard
import app.torrivel.ShowCard
import app.tmdb.TmdbIdResolver
import app.util.PosterOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

/** Charge les listes TorriVel, les relie au catalogue local et les range par statut. */
class CatalogRefresh(private val services: AppContainer) {
    /**
     * Declared as a CoroutineScope extension so every async child belongs to the caller's scope,
     * and one failing child fails the whole refresh. The account lookup must finish first because
     * the show request needs account.first.
     */
    suspend fun CoroutineScope.refresh(): Map<SyncStatus, List<BsItem>> {
        val account = services.torriVelClient.getMemberInfos()
            ?: error("compte introuvable")
        val showsDeferred = async { services.torriVelClient.getMemberShowsDetailed(account.first) }
        val moviesDeferred = async { services.torriVelClient.getMemberMovies(0) }
        val seenMoviesDeferred = async { services.torriVelClient.getMemberMovies(1) }
        // Limits the number of TMDB lookups running at the same time.
        val loadLock = Semaphore(PARALLEL_CATALOG_LOADS)
        val shows = showsDeferred.await()
        // A show with remaining > 0 and progress > 0 goes to RESUME. With progress == 0 it goes to
        // START, and with remaining == 0 it goes to UPTODATE. A negative remaining or a negative
        // progress puts a show in none of the lists.
        val inProgress = shows.filter { it.remaining > 0 && it.progress > 0 }.map { show ->
            async { buildShowItem(loadLock, services, this@refresh, show, withImage = true) }
        }
        val upcoming = shows.filter { it.remaining > 0 && it.progress == 0 }.map { show ->
            async { buildShowItem(loadLock, services, this@refresh, show, withImage = true) }
        }
        val seen = shows.filter { it.remaining == 0 }.map { show ->
            async { buildShowItem(loadLock, services, this@refresh, show, withImage = false) }
        }
        // Movie entries are built only once their list has arrived and never take the semaphore.
        // The result of getMemberMovies(1) is filed under SEEN.
        return mapOf(
            SyncStatus.RESUME to inProgress.awaitAll().sortedWith(PosterOrder),
            SyncStatus.START to upcoming.awaitAll().sortedWith(PosterOrder),
            SyncStatus.MOVIES to moviesDeferred.await().map { movie ->
                async { buildMovieItem(services, movie) }
            }.awaitAll().sortedWith(PosterOrder),
            SyncStatus.UPTODATE to seen.awaitAll().sortedWith(PosterOrder),
            SyncStatus.SEEN to seenMoviesDeferred.await().map { movie ->
                async { buildMovieItem(services, movie) }
            }.awaitAll().sortedWith(PosterOrder)
        )
    }

    private suspend fun buildMovieItem(services: AppContainer, movie: MovieCard): BsItem {
        // A blank id or "0" counts as no id, so no local lookup is made and the fallback poster is
        // used.
        val tmdbId = movie.tmdbId?.takeIf { it.isNotBlank() && it != "0" }
        val local = tmdbId?.let {
            // Several local copies may share one TMDB id, and the one with the highest quality
            // wins.
            services.contentRepository.contentDao.getMoviesByTmdbId(it).maxByOrNull { item -> item.quality }
        }
        val item = local?.let { CatalogRepository.fromMovie(it) } ?: PosterItem(
            "bs:movie:${movie.id}", "movie", movie.id, movie.title, movie.poster,
            null, null, null, null, false, emptyList<String>(), null, "movie", tmdbId, null, 0,
        )
        // A missing local match takes precedence over the watched flag.
        val status = when {
            local == null -> "Pas dans ton catalogue"
            movie.status == 1 -> "Film vu"
            else -> "Film à voir · disponible"
        }
        // The copy's mask keeps kind, title, image, progress, wide, platform logo and rank.
        return BsItem(
            PosterItem.copy(item, null, null, null, if (local == null) "Absent du catalogue" else null, null, false,
                movie.status == 1, null, null, 0x2131a),
            local != null,
            movie.id,
            false,
            null, null,
            movie.status == 1,
            local?.let { "movie:${it.streamId}" },
            status,
            "movie",
            tmdbId,
            0,
        )
    }

    private suspend fun buildShowItem(
        loadLock: Semaphore,
        services: AppContainer,
        coroutineScope: CoroutineScope,
        show: ShowCard,
        withImage: Boolean
    ): BsItem {
        // The permit is released in finally, so a resolver that throws still frees its slot. The
        // resolve call runs on the IO dispatcher.
        loadLock.acquire()
        val matchedId = try {
            withContext(Dispatchers.IO) {
                TmdbIdResolver(services.tmdbRepository, show.tvdbId, show.imdbId).resolve()
            }
        } finally {
            loadLock.release()
        }
        val local = matchedId?.let {
            services.contentRepository.contentDao.getSeriesByTmdbId(it).maxByOrNull { item -> item.quality }
        }
        // A next code such as "S01E05" becomes "S01 É05".
        val nextText = show.nextCode?.replace("E", " É")
        val remaining = show.remaining
        // For example, "S01 É05" with remaining 3 gives "S01 É05 · 3 à voir". Remaining 3 with no
        // next code gives "3 à voir", and remaining 0 gives "À jour".
        val blackBadge = when {
            nextText != null && remaining > 0 -> "$nextText · $remaining à voir"
            remaining > 0 -> "$remaining à voir"
            else -> "À jour"
        }
        val status = when {
            local == null -> "Pas dans ton catalogue"
            // The episode title is appended after " — " only when it is non-null.
            nextText != null && remaining > 0 -> "Prochain épisode : $nextText${show.nextTitle?.let { " — $it" }.orEmpty()} · $remaining à voir"
            remaining > 0 -> "$remaining épisodes à voir"
            else -> "À jour : en attente des prochains épisodes"
        }
        // The details call takes a second permit of its own. Any failure becomes null details
        // rather than an error.
        val details = matchedId?.let {
            loadLock.acquire()
            runCatching { services.tmdbRepository.loadDetails("tv", it) }.getOrNull().also {
                loadLock.release()
            }
        }
        // Only RESUME and START shows request a backdrop, so UPTODATE shows keep the poster image
        // and are never wide.
        val detailBackdrop = if (withImage) details?.backdrop else null
        val item = local?.let { CatalogRepository.fromSeries(it) } ?: PosterItem(
            "bs:show:${show.id}", "series", show.id, show.title, show.poster,
            null, null, null, null, false, emptyList<String>(), null, "tv", matchedId, null, 0,
        )
        // The copy's mask keeps kind, watched and rank; a card with a backdrop is a wide card.
        return BsItem(
            PosterItem.copy(item, null, show.title, detailBackdrop ?: item.image,
                if (local == null) "Absent du catalogue" else blackBadge,
                show.progress.takeIf { it in 1..99 }?.div(100f),
                detailBackdrop != null, false,
                item.platformLogo ?: (details?.platforms?.firstOrNull() as? app.tmdb.Platform)?.logo, null, 0x20802),
            local != null,
            show.id,
            true,
            show.nextId,
            nextText,
            false,
            null,
            status,
            "tv",
            matchedId,
            0,
        )
    }

    private companion object {
        /**
         * This is the permit count shared by every show's resolve and details calls within one
         * refresh.
         */
        const val PARALLEL_CATALOG_LOADS = 6
    }
}
