/*
 * Turns one JSON stream object into a MovieEntity and appends it to a batch owned by the caller.
 * The batch is flushed to contentDao once it reaches CatalogueRefresher.BATCH_SIZE. An object
 * lacking stream_id, or lacking both name and title, is dropped, but the size check still runs.
 * Entries below the threshold stay in batch for the caller.
 */
package app.catalog2

import app.core.JsonUtils
import app.core.QualityDetector
import app.core.TitleParser
import app.database.MovieEntity
import kotlinx.serialization.json.JsonObject

internal suspend fun CatalogRepository.streamBatchParser(
    stream: JsonObject,
    categoriesById: Map<String?, String?>,
    batch: MutableList<MovieEntity>,
) {
    val movie = run {
        // Returning null from run skips only this object; nothing is thrown.
        val streamId = JsonUtils.getInt(stream, "stream_id") ?: return@run null
        val name = JsonUtils.getString(stream, "name") ?: JsonUtils.getString(stream, "title") ?: return@run null
        // L'année portée par le flux (champ JSON `year`) ne sert qu'en repli,
        // sans jamais écraser celle trouvée dans le titre.
        val titleByPattern = TitleParser.parseTitle(name)
        // The year range is inclusive. For example, a title without a year and a JSON year of 1850
        // gives a null year.
        val year = titleByPattern.year ?: JsonUtils.getInt(stream, "year")?.takeIf { it in 1900..2100 }
        // Si l'année vient du flux et non du titre, la clef de groupement
        // est recomposée avec l'année effective.
        val groupKey = if (year != null && titleByPattern.year == null) {
            "${titleByPattern.searchKey}|$year"
        } else {
            // Used whenever the title itself gave a year, or when no year was found at all.
            titleByPattern.groupKey
        }
        val tags = titleByPattern.tags.joinToString(" ")
        val poster = JsonUtils.getString(stream, "stream_icon") ?: JsonUtils.getString(stream, "cover")
        // A rating of zero or below counts as absent. The 5-based fallback is doubled, so 4.0
        // becomes 8.0.
        val rating = JsonUtils.getDouble(stream, "rating")?.takeIf { it > 0 }
            ?: JsonUtils.getDouble(stream, "rating_5based")?.takeIf { it > 0 }?.times(2)
        val categoryId = JsonUtils.getString(stream, "category_id")
        // With no container extension, "mp4" is assumed.
        val extension = JsonUtils.getString(stream, "container_extension") ?: "mp4"
        val added = JsonUtils.getLong(stream, "added") ?: 0L
        val tmdbId = JsonUtils.getString(stream, "tmdb") ?: JsonUtils.getString(stream, "tmdb_id")
        MovieEntity(
            streamId,
            name,
            titleByPattern.display,
            year,
            titleByPattern.searchKey,
            groupKey,
            tags,
            poster,
            rating,
            categoryId,
            extension,
            added,
            tmdbId,
            null,
            QualityDetector.qualityScore(name, categoriesById[categoryId]),
        )
    }
    if (movie != null) batch += movie
    // The list is cleared after insertion so the same list object keeps being reused for the next
    // batch.
    if (batch.size >= CatalogueRefresher.BATCH_SIZE) {
        contentDao.insertMovies(batch)
        batch.clear()
    }
}
