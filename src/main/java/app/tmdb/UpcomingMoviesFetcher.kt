/*
 * Produces upcoming movies for region FR from TMDB's upcoming endpoint, with the raw response
 * cached for 24 hours and the stale copy reused if a refetch fails. Only releases from today on
 * are kept, sorted by date.
 */
package app.tmdb

import app.core.JsonUtils
import app.core.getInt
import app.core.getJsonArray
import app.core.getString
import app.database.InfoCacheEntity
import java.time.LocalDate
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.JsonObject

class UpcomingMoviesFetcher(
  private val repository: TmdbRepository
) {

  suspend fun fetch(): List<Upcoming> = coroutineScope {
    if (!repository.hasApiKey()) return@coroutineScope emptyList()

    val cacheKey = "tmdb:upcoming:FR"

    val cached = repository.dao.getInfoCache(cacheKey)
    val jsonString = if (cached != null && System.currentTimeMillis() - cached.fetchedAt < 24 * 3_600_000L) {
      cached.json
    } else {
      try {
        val fresh = repository.api.get(endpoint = "/movie/upcoming", params = mapOf("region" to "FR"))
        repository.dao.insertInfoCache(InfoCacheEntity(System.currentTimeMillis(), cacheKey, fresh))
        fresh
      } catch (e: Throwable) {
        cached?.json ?: return@coroutineScope emptyList()
      }
    }

    // ISO YYYY-MM-DD strings order like the dates they encode, so the filter and sort below
    // compare text directly without parsing.
    val todayStr = LocalDate.now().toString() // Format YYYY-MM-DD

    val root = JsonUtils.json.parseToJsonElement(jsonString) as? JsonObject
    val results = root?.getJsonArray("results") ?: emptyList()

    results.filterIsInstance<JsonObject>()
      .filter { obj ->
        val releaseDate = obj.getString("release_date") ?: ""
        releaseDate >= todayStr // Garde uniquement les films à venir ou ajd
      }
      .sortedBy { it.getString("release_date") ?: "" }
      .mapNotNull { obj ->
        val id = obj.getInt("id")?.toString() ?: return@mapNotNull null
        val title = obj.getString("title") ?: return@mapNotNull null
        val posterPath = obj.getString("poster_path")
        val backdropPath = obj.getString("backdrop_path")

        Upcoming(
          id,
          title,
          buildImageUrl(posterPath, "w342"),
          buildImageUrl(backdropPath, "w1280"),
          obj.getString("release_date"),
          obj.getString("overview")
        )
      }
  }
}
