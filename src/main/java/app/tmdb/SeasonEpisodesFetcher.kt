package app.tmdb

import app.core.appJson
import app.core.int
import app.core.jsonArray
import app.core.string
import app.database.InfoCacheEntity
import kotlinx.serialization.json.JsonObject

class SeasonEpisodesFetcher(
  private val repository: ProviderRepository
) {

  /**
   * Returns episodes keyed by episode number. A missing key, a failed request with no cache, or an
   * unparsable body gives an empty map, not an error.
   */
  suspend fun fetch(
    showId: String, seasonNumber: Int
  ): Map<Int, TmdbEpisode> {
    // 1. Vérifier si la clé API est définie
    if (!repository.hasApiKey() || showId.isBlank() || showId == "0") {
      return emptyMap()
    }

    val cacheKey = "tmdb:season:$showId:$seasonNumber"

    // 2. Tentative de lecture du cache SQL
    val cached = repository.dao.getInfoCache(cacheKey)
    // Cache entries stay valid for 168 h, which is 7 days or 604,800,000 ms.
    val jsonString = if (cached != null && System.currentTimeMillis() - cached.fetchedAt < 168 * 3_600_000L) {
      cached.json
    } else {
      try {
        val fresh = repository.api.get("/tv/$showId/season/$seasonNumber", emptyMap())
        repository.dao.insertInfoCache(InfoCacheEntity(System.currentTimeMillis(), cacheKey, fresh))
        fresh
      } catch (e: Throwable) {
        // When the request fails, a stale entry is still used in preference to returning nothing.
        cached?.json ?: return emptyMap()
      }
    }

    // 3. Parsing de la réponse JSON
    val root = appJson.parseToJsonElement(jsonString) as? JsonObject ?: return emptyMap()
    val episodesArray = root.jsonArray("episodes") ?: emptyList()

    // Episodes without episode_number are dropped, and if two share a number, toMap keeps the
    // later one.
    return episodesArray.filterIsInstance<JsonObject>().mapNotNull { epObj ->
      val num = epObj.int("episode_number") ?: return@mapNotNull null
      val name = epObj.string("name")
      val overview = epObj.string("overview")
      val stillPath = epObj.string("still_path")
      val runtime = epObj.int("runtime")
      val airDate = epObj.string("air_date")

      val fullImageUrl = stillPath
        ?.takeIf { it.isNotBlank() }
        ?.let { "https://image.tmdb.org/t/p/w500$it" }

      num to TmdbEpisode(
        episodeNumber = num,
        name = name,
        overview = overview,
        stillPath = fullImageUrl,
        runtime = runtime,
        airDate = airDate
      )
    }.toMap()
  }
}
