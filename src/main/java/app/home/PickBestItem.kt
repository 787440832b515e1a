package app.home

import app.torrivel.ShowCard
import app.database.SeriesEntity
import app.tmdb.TmdbIdResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

internal suspend fun pickBestItem(
    semaphore: Semaphore,
    repository: HomeViewModel,
    item: ShowCard
): Pair<ShowCard, SeriesEntity>? {
    // The semaphore bounds how many resolver calls run at a time across callers.
    semaphore.acquire()
    val tmdbId = try {
        withContext(Dispatchers.IO) {
            TmdbIdResolver(repository.container.tmdbRepository, item.tvdbId, item.imdbId).resolve()
        }
    } finally {
        // Releasing in finally frees the permit even when resolve throws or is cancelled.
        semaphore.release()
    }

    // Among local series with this TMDB id, take the one with the highest quality.
    val bestMatch = tmdbId?.let {
        repository.container.contentRepository.contentDao.getSeriesByTmdbId(it)
            .maxByOrNull { s -> s.quality }
    }

    // Null when no id resolves or no local series matches it.
    return bestMatch?.let { item to it }
}
