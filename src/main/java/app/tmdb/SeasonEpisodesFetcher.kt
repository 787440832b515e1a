/*
 * Turns one TMDB season response into episodes keyed by episode number. The raw JSON is cached per
 * show and season; a fresh request is tried once that copy is stale, and a failed request falls
 * back to it.
 */
package app.tmdb

import app.core.JsonUtils
import app.core.getInt
import app.core.getJsonArray
import app.core.getString
import app.database.InfoCacheEntity
import kotlinx.serialization.json.JsonObject

class SeasonEpisodesFetcher(
  private val repository: TmdbRepository
) {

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
    // 168 hours in milliseconds: an entry saved six days ago is reused, while one saved eight days
    // ago triggers a refetch.
    val jsonString = if (cached != null && System.currentTimeMillis() - cached.fetchedAt < 168 * 3_600_000L) {
      cached.json
    } else {
      try {
        val fresh = repository.api.get("/tv/$showId/season/$seasonNumber", emptyMap())
        repository.dao.insertInfoCache(InfoCacheEntity(System.currentTimeMillis(), cacheKey, fresh))
        fresh
      } catch (e: Throwable) {
        cached?.json ?: return emptyMap()
      }
    }

    // 3. Parsing de la réponse JSON
    val root = JsonUtils.json.parseToJsonElement(jsonString) as? JsonObject ?: return emptyMap()
    val episodesArray = root.getJsonArray("episodes") ?: emptyList()

    return episodesArray.filterIsInstance<JsonObject>().mapNotNull { epObj ->
      val num = epObj.getInt("episode_number") ?: return@mapNotNull null
      val name = epObj.getString("name")
      val overview = epObj.getString("overview")
      val stillPath = epObj.getString("still_path")
      val runtime = epObj.getInt("runtime")
      val airDate = epObj.getString("air_date")

      // A blank or null still path gives no image URL rather than a bare base URL.
      val fullImageUrl = stillPath
        ?.takeIf { it.isNotBlank() }
        ?.let { "https://image.tmdb.org/t/p/w500$it" }

      num to TmdbEpisode(
        num,
        name,
        overview,
        fullImageUrl,
        runtime,
        airDate
      )
    }.toMap()
  }
}
