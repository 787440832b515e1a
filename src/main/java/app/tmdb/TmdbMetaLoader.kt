/*
 * Resolves a title's poster URL, age rating and, for non-movies, a streaming provider logo URL,
 * with a per-title cache entry. A fresh entry is decoded directly. On a miss, one request is made
 * under repository.rateLimiter, the three values are derived, and they are stored as a small
 * object with keys p, a and l. Either path also places the result in repository.metaCache.
 */
package app.tmdb

import app.core.JsonUtils
import app.database.InfoCacheEntity
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withPermit
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Loads poster, age rating and provider logo for one title through a persisted cache keyed by
 * cacheId. Every successful result is also stored in repository.metaCache.
 */
class TmdbMetaLoader(
    private val cacheId: String,
    private val repository: TmdbRepository,
    private val mediaType: String,
    private val tmdbId: String
) {
    suspend operator fun invoke(scope: CoroutineScope): TmdbMeta? {
        val cacheKey = "tmdb:meta3:${cacheId}"
        
        // Cached metadata is reused for 7 days
        val expirationMillis = 604800000L
        
        val cached = repository.dao.getInfoCache(cacheKey)
        // An entry exactly at the expiry age is treated as stale.
        if (cached == null || System.currentTimeMillis() - cached.fetchedAt >= expirationMillis) {
            // Only the network request is done while holding the permit; failures yield no result
            val responseJson = repository.rateLimiter.withPermit {
                // Movies append release_dates, while other types append content_ratings and
                // watch/providers, so the lookups below can run on a single response.
                val appendAddition = if (mediaType == "movie") "release_dates" else "content_ratings,watch/providers"
                val params = mapOf("append_to_response" to appendAddition)
                // Errors become null, which makes invoke return null without touching either
                // cache.
                runCatching { repository.api.getJson("/${mediaType}/${tmdbId}", params) }.getOrNull()
            } ?: return null
            
            var logoUrl: String? = null
            
            if (mediaType != "movie") {
                val providers = JsonUtils.getJsonObject(responseJson, "watch/providers")
                val results = providers?.let { JsonUtils.getJsonObject(it, "results") }
                // Only the FR region's flatrate offers are considered, and a missing level at any
                // step gives an empty list and no logo.
                val fr = results?.let { JsonUtils.getJsonObject(it, "FR") }
                val flatrateArr = fr?.let { JsonUtils.getJsonArray(it, "flatrate") } ?: emptyList()
                val flatrate = flatrateArr.filterIsInstance<JsonObject>()
                
                val validProvider = flatrate.firstOrNull { provider ->
                    val name = JsonUtils.getString(provider, "provider_name") ?: ""
                    // The first offer whose provider name has no case-insensitive match of "with
                    // ads" or "channel" wins; a missing name counts as empty and so passes.
                    !Pattern.compile("with ads|channel", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE).matcher(name).find()
                }
                
                val logoPath = validProvider?.let { JsonUtils.getString(it, "logo_path") }
                logoUrl = if (!logoPath.isNullOrBlank()) "https://image.tmdb.org/t/p/w92$logoPath" else null
            }
            
            val posterPath = JsonUtils.getString(responseJson, "poster_path")
            val posterUrl = if (!posterPath.isNullOrBlank()) "https://image.tmdb.org/t/p/w342$posterPath" else null
            
            val ageRating = certificationFor(responseJson)
            
            val res = TmdbMeta(posterUrl, ageRating, logoUrl)
            // Absent values are stored as empty strings, so the record always has all three keys.
            val json = buildJsonObject {
                put("p", posterUrl ?: "")
                put("a", ageRating ?: "")
                put("l", logoUrl ?: "")
            }.toString()
            repository.dao.insertInfoCache(InfoCacheEntity(System.currentTimeMillis(), cacheKey, json))
            repository.metaCache[cacheId] = res
            return res
        }
        
        // A cached value that parses to a non-object yields a TmdbMeta with all fields null,
        // rather than a refetch.
        val jsonObj = JsonUtils.json.parseToJsonElement(cached.json) as? JsonObject
        val res = TmdbMeta(
            jsonObj?.let { JsonUtils.getString(it, "p") },
            jsonObj?.let { JsonUtils.getString(it, "a") },
            jsonObj?.let { JsonUtils.getString(it, "l") }
        )
        repository.metaCache[cacheId] = res
        return res
    }
}
