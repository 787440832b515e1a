package app.tmdb

import app.core.appJson
import app.core.int
import app.core.jsonArray
import app.core.string
import app.database.InfoCacheEntity
import app.ui.util.BinaryDecoder
import java.time.LocalDate
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.JsonObject

class UpcomingMoviesFetcher(
  private val repository: ProviderRepository
) {

  suspend fun fetch(): List<Upcoming> = coroutineScope {
    if (!repository.hasApiKey()) return@coroutineScope emptyList()

    // The region in the key must match the "region" parameter, or results fetched for another
    // region would be served.
    val cacheKey = "tmdb:upcoming:FR"

    val cached = repository.dao.getInfoCache(cacheKey)
    // 24 h lifetime. When the request fails, a stale entry is used if one exists.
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

    val todayStr = LocalDate.now().toString() // Format YYYY-MM-DD

    val root = appJson.parseToJsonElement(jsonString) as? JsonObject
    val results = root?.jsonArray("results") ?: emptyList()

    results.filterIsInstance<JsonObject>()
      .filter { obj ->
        val releaseDate = obj.string("release_date") ?: ""
        // YYYY-MM-DD strings sort in the same order as the dates. A missing date becomes "", which
        // sorts before today and is always dropped.
        releaseDate >= todayStr // Garde uniquement les films à venir ou ajd
      }
      .sortedBy { it.string("release_date") ?: "" }
      .mapNotNull { obj ->
        val id = obj.int("id")?.toString() ?: return@mapNotNull null
        val title = obj.string("title") ?: return@mapNotNull null
        val posterPath = obj.string("poster_path")
        val backdropPath = obj.string("backdrop_path")

        Upcoming(
          id = id,
          title = title,
          posterUrl = BinaryDecoder.buildImageUrl(posterPath, "w342"),
          backdropUrl = BinaryDecoder.buildImageUrl(backdropPath, "w1280"),
          releaseDate = obj.string("release_date"),
          overview = obj.string("overview")
        )
      }
  }
}
