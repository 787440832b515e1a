/*
 * Builds the detail view of one series from its stored row and the provider's series info JSON,
 * cached per series id. The JSON's episodes are flattened, turned into Episode objects, grouped by
 * season and sorted by episode number. Seasons are derived from those groups, with names and
 * covers looked up in the JSON's seasons array. Plot, backdrop and genre prefer the JSON info and
 * fall back to the stored row, while cast comes only from the JSON. A series missing from the
 * database yields null; without details the result has no seasons.
 */
package app.catalog2

import app.core.JsonUtils
import app.core.TitleParser
import app.xtream.seriesInfo
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import java.util.regex.Pattern

internal object SeriesDetailLoader {
    suspend fun load(
        repository: CatalogRepository,
        seriesId: Int,
        forceRefresh: Boolean,
    ): SeriesDetail? {
        val series = repository.contentDao.getSeriesById(seriesId) ?: return null
        // Cached details stay valid for twelve hours unless a refresh is forced
        val details = repository.fetchWithCache("series:$seriesId", if (forceRefresh) 0L else 43_200_000L) {
            repository.getCurrentSource()?.let { seriesInfo(it, seriesId) }
        }
        val info = details?.let { JsonUtils.getJsonObject(it, "info") }
        val seriesTitle = series.title

        val episodes = details?.get("episodes")?.let { element ->
            // Episodes come as arrays, either keyed by season in an object or nested in an array
            val episodeElements = when (element) {
                is JsonObject -> element.values.mapNotNull { it as? JsonArray }
                is JsonArray -> element.mapNotNull { it as? JsonArray }
                else -> emptyList<JsonArray>()
            }
            episodeElements
                .flatten()
                .mapNotNull { element ->
                    val obj = element as? JsonObject ?: return@mapNotNull null
                    // Entries that are not objects or have no integer id are dropped.
                    val id = JsonUtils.getInt(obj, "id") ?: return@mapNotNull null
                    val episodeInfo = JsonUtils.getJsonObject(obj, "info")
                    // Season comes from the episode itself, then from its info object, and is 1
                    // when neither has one.
                    val season = JsonUtils.getInt(obj, "season")
                        ?: episodeInfo?.let { JsonUtils.getInt(it, "season") }
                        ?: 1
                    // A missing episode number becomes 0, which also appears in the fallback
                    // title.
                    val episodeNum = JsonUtils.getInt(obj, "episode_num") ?: 0
                    val rawTitle = TitleParser.parseTitle(JsonUtils.getString(obj, "title")).display.let {
                        // A title that starts with the series' title, in any case, has that
                        // prefix removed.
                        if (it.startsWith(seriesTitle, ignoreCase = true)) {
                            // Example: series "Lost" and a display title "Lost - S01E02 Pilot"
                            // leave " - S01E02 Pilot" for the marker pattern below.
                            it.substring(seriesTitle.length)
                        } else {
                            it
                        }
                    }

                    // Strips a leading episode marker such as S01E02, 1x02 or E02
                    val episodePattern = Pattern.compile(
                        "^[\\s\\-–:|.]*(?:S\\d{1,2}\\s*E\\d{1,3}|\\d{1,2}x\\d{1,3}|E\\d{1,3})[\\s\\-–:|.]*",
                        Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE,
                    )
                    // Continuing the example, " - S01E02 Pilot" becomes "Pilot". A title made only
                    // of a marker ends up blank and becomes "Épisode <number>".
                    val cleanTitle = episodePattern.matcher(rawTitle).replaceAll("").trim(' ', '-', '–', ':', '|', '.').ifBlank { "Épisode $episodeNum" }

                    // Episodes without a container extension are given mp4.
                    val extension = JsonUtils.getString(obj, "container_extension") ?: "mp4"
                    // The episode image prefers movie_image over cover_big.
                    val poster = episodeInfo?.let {
                        JsonUtils.getString(it, "movie_image") ?: JsonUtils.getString(it, "cover_big")
                    }
                    val plot = episodeInfo?.let { JsonUtils.getString(it, "plot") }
                    val duration = episodeInfo?.let { JsonUtils.getInt(it, "duration_secs") }
                    Episode(
                        id,
                        season,
                        episodeNum,
                        cleanTitle,
                        extension,
                        poster,
                        plot,
                        duration,
                    )
                }
                .groupBy { it.season }
                .mapValues { (_, ep) -> ep.sortedBy { it.number } }
        } ?: emptyMap()

        // Seasons lacking a season_number are keyed under -1. With duplicate numbers, associateBy
        // keeps the last entry.
        val seasonInfoMap = details
            ?.let { JsonUtils.getJsonArray(it, "seasons") }
            ?.mapNotNull { it as? JsonObject }
            ?.associateBy { JsonUtils.getInt(it, "season_number") ?: -1 }
            ?: emptyMap()

        // Only seasons that have at least one episode are listed, in ascending order. Entries in
        // the seasons array without episodes are ignored.
        val seasons = episodes.keys.sorted().map { seasonNumber ->
            val name = seasonInfoMap[seasonNumber]?.let { JsonUtils.getString(it, "name")?.takeIf { n -> !n.startsWith("Season") || n.length > 9 } } ?: "Saison $seasonNumber"
            // The season cover prefers cover_big over cover.
            val cover = seasonInfoMap[seasonNumber]?.let { si ->
                JsonUtils.getString(si, "cover_big") ?: JsonUtils.getString(si, "cover")
            }
            Season(seasonNumber, name, cover)
        }

        return SeriesDetail(
            series = series,
            plot = info?.let { JsonUtils.getString(it, "plot") } ?: series.plot,
            backdrop = info?.let { JsonUtils.getBackdropPath(it) } ?: series.backdrop,
            cast = info?.let { JsonUtils.getString(it, "cast") },
            genre = info?.let { JsonUtils.getString(it, "genre") } ?: series.genre,
            seasons = seasons,
            episodesBySeason = episodes,
        )
    }
}
