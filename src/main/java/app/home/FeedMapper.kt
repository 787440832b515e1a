/*
 * Builds poster items from saved playback progress rows, taking each title's TMDB id and quality
 * from the local content tables and adding episode, remaining-time, progress and logo details.
 */
package app.home

import app.animation.PosterItem
import app.animation.buildQualityTags
import app.animation.formatRemainingTime
import app.database.ProgressEntity
import app.tmdb.TmdbCache

internal suspend fun feedMapper(
    repository: HomeViewModel,
    source: List<ProgressEntity>,
): List<PosterItem> {
    val dao = repository.container.contentRepository.contentDao
    return source.map { p ->
        val (type, tmdbId, quality) = if (p.kind == "movie") {
            val movie = dao.getMovieByStreamId(p.contentId)
            Triple("movie", movie?.tmdbId, movie?.quality ?: 0)
        } else {
            val series = p.seriesId?.let { dao.getSeriesById(it) }
            Triple("tv", series?.tmdbId, series?.quality ?: 0)
        }
        // Keep only the episode part of the subtitle, before the first separator.
        val epTag = p.subtitle?.substringBefore(" · ")
        PosterItem(
            p.key, p.kind, p.contentId, p.title, p.image, null, null,
            listOfNotNull(epTag, formatRemainingTime(p.positionMs, p.durationMs)).joinToString(" · "),
            if (p.durationMs > 0) p.positionMs.toFloat() / p.durationMs.toFloat() else null,
            false, buildQualityTags(quality, ""),
            if (p.kind != "movie") tmdbId?.let { TmdbCache.entries["tv:$it"]?.logo } else null,
            type, tmdbId, null, 0,
        )
    }
}
