/*
 * Resolves a show's TVDB and IMDb ids from TMDB's external_ids response, cached without expiry;
 * null means no API key, a failed request or a non-object body.
 */
package app.tmdb

import app.core.JsonUtils
import app.core.getString
import app.database.InfoCacheEntity
import kotlinx.serialization.json.JsonObject

class ExternalIdsFetcher(
  private val repository: TmdbRepository,
  private val showId: String
) {
  suspend fun fetch(): kotlin.Pair<String?, String?>? {
    if (!repository.hasApiKey()) return null
    val cacheKey = "tmdb:tvext:${showId}"
    // Any cached entry wins regardless of its age; a request failure returns null and leaves the
    // cache untouched.
    val jsonString = repository.dao.getInfoCache(cacheKey)?.json ?: (try {
      val fresh = repository.api.get("/tv/$showId/external_ids", emptyMap())
      repository.dao.insertInfoCache(InfoCacheEntity(System.currentTimeMillis(), cacheKey, fresh))
      fresh
    } catch (e: Throwable) { return null })
    val root = JsonUtils.json.parseToJsonElement(jsonString) as? JsonObject ?: return null
    val tvdbId = root.getString("tvdb_id")
    val imdbId = root.getString("imdb_id")
    return (tvdbId to imdbId)
  }
}
