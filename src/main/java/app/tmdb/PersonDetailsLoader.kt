/*
 * Builds a PersonCredits (name, profile image URL, biography and credits ordered by popularity)
 * for one person from a details response that includes combined credits. The response comes from
 * the info cache when it is fresh, and otherwise from repository.api, in which case it is written
 * back to the cache before parsing.
 */
package app.tmdb

import app.core.JsonUtils
import app.database.InfoCacheEntity
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull

class PersonDetailsLoader(
    private val repository: TmdbRepository,
    private val personId: Int
) {
    suspend operator fun invoke(): PersonCredits? {
        // Without an API key nothing is attempted, not even a cache read.
        if (!repository.hasApiKey()) return null
        
        val cacheKey = "tmdb:person:$personId"
        val cached = repository.dao.getInfoCache(cacheKey)
        
        // Cached person data is reused for 7 days
        val expirationMillis = 604800000L
        
        // Age is measured from fetchedAt, so an entry exactly at the expiry age counts as stale
        // and is fetched again.
        val jsonStr = if (cached != null && System.currentTimeMillis() - cached.fetchedAt < expirationMillis) {
            cached.json
        } else {
            // Any exception from the request or from the cache write lands in getOrElse, so a
            // failed write also discards the freshly fetched JSON.
            runCatching {
                val params = mapOf("append_to_response" to "combined_credits")
                val fetchedJson = repository.api.get("/person/$personId", params)
                repository.dao.insertInfoCache(
                    InfoCacheEntity(System.currentTimeMillis(), cacheKey, fetchedJson)
                )
                fetchedJson
            }.getOrElse {
                // On fetch failure, fall back to the stale cache entry
                cached?.json ?: return null
            }
        }
        
        val parsed = JsonUtils.json.parseToJsonElement(jsonStr) as? JsonObject ?: return null
        val creditsObj = JsonUtils.getJsonObject(parsed, "combined_credits")
        val cast = creditsObj?.let { JsonUtils.getJsonArray(it, "cast") } ?: emptyList()
        
        // Non-object entries are dropped, and a missing or non-numeric popularity sorts as 0.0,
        // which pushes those entries toward the end.
        val filteredCast = cast.filterIsInstance<JsonObject>()
            .sortedByDescending { (it["popularity"] as? JsonPrimitive)?.doubleOrNull ?: 0.0 }
        
        val credits = ArrayList<Pair<String, String>>()
        for (entry in filteredCast) {
            val type = JsonUtils.getString(entry, "media_type")
            val id = JsonUtils.getInt(entry, "id")
            // Entries lacking media_type or id are skipped, so credits can be shorter than cast.
            if (type != null && id != null) {
                credits.add(type to id.toString())
            }
        }
        
        val name = JsonUtils.getString(parsed, "name") ?: ""
        val profilePath = JsonUtils.getString(parsed, "profile_path")
        val profileUrl = if (!profilePath.isNullOrBlank()) "https://image.tmdb.org/t/p/w342$profilePath" else null
        val bio = JsonUtils.getString(parsed, "biography")
        
        return PersonCredits(name, profileUrl, bio, credits)
    }
}
