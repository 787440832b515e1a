/*
 * Keeps only M3U entries whose URLs look like movie or series streams or video files. It gives
 * each genre a group id and buffers MovieEntity rows, inserting them in batches of 500. The genre
 * map, buffer and id counter belong to VodCatalogSync, which flushes the last batch and writes the
 * map out as categories.
 */
package app.catalog2

import app.core.TitleParser
import app.database.MovieEntity
import app.movies.MovieInfo
import kotlin.jvm.internal.Ref

/**
 * Collector for movies parsed from M3U
 */
class MovieCollector(
    private val groupMap: MutableMap<String, String>,
    private val buffer: MutableList<MovieEntity>,
    private val idCounter: Ref.IntRef,
    private val repository: CatalogRepository
) {

    suspend operator fun invoke(info: MovieInfo) {
        val rawUrl = info.url

        // Filter: Must be a movie or series stream, or a common video file
        val isXcStream = rawUrl.contains("/movie/") || rawUrl.contains("/series/")
        if (!isXcStream) {
            val ext = rawUrl.substringAfterLast('.', rawUrl).lowercase()
            if (ext !in setOf("mp4", "mkv", "avi", "mov")) return
        }

        // Find or create group
        val genre = info.group ?: "Divers"
        // A new genre gets its id from the map size before insertion, so ids follow first-seen
        // order: "m3u0", then "m3u1".
        val gid = groupMap.getOrPut(genre) { "m3u${groupMap.size}" }

        val parsed = TitleParser.parseTitle(info.name)

        // The extension field keeps at most the last four characters after the final dot, or "mp4"
        // when the URL has no dot. For example, ".../film.mkv" gives "mkv".
        buffer.add(
            MovieEntity(
                idCounter.element++,
                info.name,
                parsed.display,
                parsed.year,
                parsed.searchKey,
                parsed.groupKey,
                parsed.tags.joinToString(" "),
                info.logo,
                null,
                gid,
                rawUrl.substringAfterLast('.', "mp4").takeLast(4),
                0L,
                null,
                rawUrl,
                0
            )
        )

        // Flush in batches of 500
        if (buffer.size >= 500) {
            repository.contentDao.insertMovies(buffer)
            // The buffer is cleared after the insert so the next flush writes only new rows.
            buffer.clear()
        }
    }
}
