package app.catalog2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.core.getBackdropPath
import app.core.getDouble
import app.core.getInt
import app.core.getJsonObject
import app.core.getString
import app.database.QueryCallable
import kotlin.time.Duration.Companion.days

/**
 * Returns null when the movie is not in the local database.
 */
suspend fun loadMovieDetails(
    movieId: Int,
    repository: CatalogRepository,
    withDetails: Boolean,
): MovieDetails? {

    val dao = repository.contentDao

    // On lit d'abord la version locale (elle contient déjà le groupKey et le tmdbId)
    val currentMovie = dao.getMovieByStreamId(movieId) ?: return null
	
	val others = if (!withDetails) {
		listOf(currentMovie)
	} else {
        // Films de même tmdbId ou de même groupe, sans doublon
        val tmdbId = repository.nullIfBlankOrZero(currentMovie.tmdbId)
        // A blank or zero tmdbId skips the lookup by tmdbId.
        val tmdbVariants = tmdbId?.let { dao.getMoviesByTmdbId(it) }.orEmpty()
		val sql = "SELECT * FROM movies WHERE groupKey = ? ORDER BY added DESC"
		
        val stmt = RoomSQLiteQuery.acquire(sql, 1)
        stmt.bindString(1, currentMovie.groupKey)
        val localVariants = CoroutinesRoom
            .execute(dao.database, false, CancellationSignal(), QueryCallable(dao, stmt, 15))

        (tmdbVariants + localVariants)
            .distinctBy { it.streamId }
            .sortedByDescending { it.added }
    }

    // Métadonnées VOD, mises en cache 7 jours
    val cacheKey = "vod:$movieId"
    // Cached per stream id for 7 days, that is 604,800,000 ms.
    val response = repository.fetchWithCache(cacheKey, 7.days.inWholeMilliseconds) {
        fetchCover(movieId, repository, withDetails)
    }

	// Without info, poster, rating and tmdbId fall back to the local row and the other fields stay
	// null.
	val info = response?.getJsonObject("info")

    // For fields with two keys the first one present wins, for example "plot" before
    // "description".
    return MovieDetails(
        movie = currentMovie,
        others = others,
        description = info?.getString("plot") ?: info?.getString("description"),
		backdrop = info?.getBackdropPath(),
        poster = info?.getString("movie_image") ?: info?.getString("cover_big") ?: currentMovie.poster,
        duration = info?.getInt("duration_secs"),
        genre = info?.getString("genre"),
        actors = info?.getString("cast") ?: info?.getString("actors"),
        directors = info?.getString("director"),
        releaseDate = info?.getString("releasedate") ?: info?.getString("release_date"),
        rating = info?.getDouble("rating") ?: currentMovie.rating,
        youtubeTrailer = info?.getString("youtube_trailer"),
        tmdbId = info?.getString("tmdb_id") ?: currentMovie.tmdbId
    )
}
