package app.home

import app.torrivel.ShowCard
import app.database.SeriesEntity
import app.tmdb.TmdbIdResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

internal suspend fun pickBestItem(
    semaphore: Mutex,
    repository: HomeViewModel,
    item: ShowCard
): Pair<ShowCard, SeriesEntity>? {
    // Only one resolver call runs at a time across callers.
    semaphore.lock()
    val tmdbId = try {
        withContext(Dispatchers.IO) {
            TmdbIdResolver(repository.container.providerRepository, item.tvdbId, item.imdbId).resolve()
        }
    } finally {
        // Unlocking in finally frees the mutex even when resolve throws or is cancelled.
        semaphore.unlock()
    }

    // Among local series with this TMDB id, take the one with the highest quality.
    val bestMatch = tmdbId?.let {
        repository.container.appDatabase.categoryMovieSeriesDao.getSeriesByTmdbId(it)
            .maxByOrNull { s -> s.quality }
    }

    // Null when no id resolves or no local series matches it.
    return bestMatch?.let { item to it }
}
