/*
 * Returns the ids of titles recommended for one item, read through a per-item cache entry that is
 * reused for seven days and refreshed from the API after that. A failed request falls back to any
 * stale cached copy before giving up with an empty list.
 */
package app.tmdb

import app.core.JsonUtils
import app.database.InfoCacheEntity
import kotlinx.serialization.json.JsonObject

class RecommendationsFetch(
    private val repository: TmdbRepository,
    private val mediaType: String,
    private val itemId: String
) {
    suspend fun fetch(): List<String> {
        // A blank id or "0" counts as no item, so neither a cache lookup nor a request is made for
        // it.
        if (!repository.hasApiKey() || itemId.isBlank() || itemId == "0") return emptyList()
        val key = "tmdb:reco:$mediaType:$itemId"
        val cached = repository.dao.getInfoCache(key)
        // cached recommendations stay valid for 7 days
        val isCacheValid = cached != null && (System.currentTimeMillis() - cached.fetchedAt < 604_800_000L)

        val json = if (isCacheValid) cached.json else {
            try {
                repository.api.get("/$mediaType/$itemId/recommendations", emptyMap()).also { full ->
                    repository.dao.insertInfoCache(
                        InfoCacheEntity(
                            System.currentTimeMillis(),
                            key,
                            full
                        )
                    )
                }
            } catch (e: Throwable) {
                cached?.json ?: return emptyList()
            }
        }

        // Results without an integer id are dropped; a payload that is not an object or has no
        // results array yields an empty list.
        return (JsonUtils.json.parseToJsonElement(json) as? JsonObject)
            ?.let { JsonUtils.getJsonArray(it, "results") }
            ?.filterIsInstance<JsonObject>()
            ?.mapNotNull { JsonUtils.getInt(it, "id")?.toString() }
            ?: emptyList()
    }
}
