/*
 * Searches the API for one media type and turns up to limit results into hits carrying an id, a
 * title and an optional poster URL. Responses are cached per lowercased query and this code never
 * checks an entry's age, so a stored payload is reused for as long as it exists; a failed request
 * yields an empty list.
 */
package app.tmdb

import app.core.JsonUtils
import app.database.InfoCacheEntity
import java.util.Locale
import kotlinx.serialization.json.JsonObject

class SearchFetch(private val repository: TmdbRepository, private val mediaType: String, private val query: String, private val limit: Int) {
    suspend fun fetch(): List<SearchHit> {
        if (!repository.hasApiKey()) return emptyList()
        // Lowercasing with the root locale makes "Dune" and "dune" share one cache entry.
        val key = "tmdb:search:${mediaType}:${query.lowercase(Locale.ROOT)}"
        val payload = repository.dao.getInfoCache(key)?.json
        val json = payload ?: try { val full = repository.api.get("/search/$mediaType", mapOf("query" to query)); repository.dao.insertInfoCache(InfoCacheEntity(System.currentTimeMillis(), key, full)); full } catch (e: Throwable) { return emptyList() }
        val root = JsonUtils.json.parseToJsonElement(json) as? JsonObject ?: return emptyList()
        val results = JsonUtils.getJsonArray(root, "results")?.filterIsInstance<JsonObject>() ?: emptyList()
        // limit is applied before items without an id are dropped, so fewer than limit hits can
        // come back.
        return results.take(limit).mapNotNull { item ->
            val id = JsonUtils.getInt(item, "id")?.toString() ?: return@mapNotNull null
            // name is tried before title, and when neither is present the query itself becomes the
            // title.
            val title = JsonUtils.getString(item, "name") ?: JsonUtils.getString(item, "title") ?: query
            val posterUrl = JsonUtils.getString(item, "poster_path")?.takeIf { it.isNotBlank() }?.let { "https://image.tmdb.org/t/p/w342$it" }
            SearchHit(id, title, posterUrl)
        }
    }
}
