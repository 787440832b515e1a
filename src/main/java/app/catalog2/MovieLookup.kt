/*
 * Searches the client's repository for "movie" entries, running the blocking work on the IO
 * dispatcher.
 */
package app.catalog2

import app.torrivel.api.ApiClient
import app.database.MovieEntity
import app.tmdb.ProviderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ApiClient.movieLookup(query: String): List<MovieEntity>{
    return withContext(Dispatchers.IO) {
        // Any exception, including a failed cast to ProviderRepository, yields an empty list
        // instead of propagating.
        runCatching {
            (repository as ProviderRepository).search("movie", query)
        }.getOrElse { emptyList() }
    }
}
