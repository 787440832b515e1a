/*
 * Assembles MovieDetails for one stream from the local database and the cached VOD info. The local
 * row is required. Remote fields override it where present, and several fields try two JSON names
 * before falling back to the local value.
 */
package app.catalog2

import app.core.getBackdropPath
import app.core.getDouble
import app.core.getInt
import app.core.getJsonObject
import app.core.getString
import kotlin.time.Duration.Companion.days

suspend fun loadMovieDetails(
    movieId: Int,
    repository: CatalogRepository,
    withDetails: Boolean,
): MovieDetails? {

    val dao = repository.contentDao

    // On lit d'abord la version locale (elle contient déjà le groupKey et le tmdbId)
    val currentMovie = dao.getMovieByStreamId(movieId) ?: return null
	
	val others = if (!withDetails) {
		// Without details, the list of versions holds only the current movie and no other lookup
		// runs.
		listOf(currentMovie)
	} else {
        // Films de même tmdbId ou de même groupe, sans doublon
        val tmdbId = repository.nullIfBlankOrZero(currentMovie.tmdbId)
        val tmdbVariants = tmdbId?.let { dao.getMoviesByTmdbId(it) }.orEmpty()
        val localVariants = dao.getMoviesByGroupKey(currentMovie.groupKey)

        (tmdbVariants + localVariants)
            .distinctBy { it.streamId }
            .sortedByDescending { it.added }
    }

    // Métadonnées VOD, mises en cache 7 jours
    val cacheKey = "vod:$movieId"
    // The cache is keyed per movie id for 7 days, and the fetch returns null when withDetails is
    // false.
    val response = repository.fetchWithCache(cacheKey, 7.days.inWholeMilliseconds) {
        fetchVodInfo(movieId, repository, withDetails)
    }

	val info = response?.getJsonObject("info")

    return MovieDetails(
        currentMovie,
        others,
        info?.getString("plot") ?: info?.getString("description"),
		info?.getBackdropPath(),
        info?.getString("movie_image") ?: info?.getString("cover_big") ?: currentMovie.poster,
        info?.getInt("duration_secs"),
        info?.getString("genre"),
        info?.getString("cast") ?: info?.getString("actors"),
        info?.getString("director"),
        info?.getString("releasedate") ?: info?.getString("release_date"),
        info?.getDouble("rating") ?: currentMovie.rating,
        info?.getString("youtube_trailer"),
        info?.getString("tmdb_id") ?: currentMovie.tmdbId
    )
}
