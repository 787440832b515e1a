/*
 * Builds a list of trending hits for one media type. Three daily trending pages are fetched,
 * cleared of two excluded genres and kept only when the in-memory TmdbCache maps them to a
 * platform that matches providerId, if one is set. When fewer than ten survive, one discover page
 * limited to FR flatrate offers is put in front of them. Every API response is cached under a key
 * holding the current date, so it is reused for the rest of that day.
 */
package app.tmdb

import app.core.JsonUtils
import app.database.InfoCacheEntity
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject

/**
 * Fetches trending titles for one media type and providerId, topping up from discover when too few
 * match.
 */
class TrendingFetch(private val repository: TmdbRepository, private val mediaType: String, private val providerId: Int?) {

    suspend fun fetch(scope: CoroutineScope): List<SearchHit> {
        if (!repository.hasApiKey()) return emptyList()
        val today = LocalDate.now().toString()
        val EXCLUDED_GENRES = setOf(10763, 10767)

        // 1. Fetch trending
        val trendingItems = mutableListOf<JsonObject>()
        (1..3).forEach { page ->
            val fetched = fetchTrendingPage(repository, scope, "/trending/$mediaType/day", mapOf("page" to "$page"), "trend$page", today)
            trendingItems.addAll(fetched)
        }

        val filteredTrending = trendingItems.filter { item ->
            val ids = (JsonUtils.getJsonArray(item, "genre_ids") ?: emptyList()).map { it.toString().toIntOrNull() }
            ids.none { it in EXCLUDED_GENRES }
        }
        // Only items with a TmdbCache entry under "mediaType:id" survive; with a providerId set, that
        // entry's id must also equal it.
        val providerMatched = filteredTrending.filter { item ->
            val platform = TmdbCache.entries["${mediaType}:${JsonUtils.getInt(item, "id")}"]
            platform != null && (providerId == null || platform.id == providerId)
        }

        // 2. Fallback discover
        val discoverItems = if (providerMatched.size < 10) {
            val params = mutableMapOf(
                "watch_region" to "FR",
                "with_watch_monetization_types" to "flatrate",
                "sort_by" to "popularity.desc"
            )
            if (providerId != null) params["with_watch_providers"] = "$providerId"
            if (mediaType == "tv") params["without_genres"] = "10763,10767"
            else params["vote_count.gte"] = "50"

            // The fixed key "disc" is enough because the params vary only with media type and
            // provider, which are both part of the cache key.
            fetchTrendingPage(repository, scope, "/discover/$mediaType", params, "disc", today)
        } else emptyList()

        // Discover items come first, so distinctBy keeps the discover copy of an id found in both
        // lists; a missing title becomes an empty string.
        return (discoverItems + providerMatched).mapNotNull { item ->
            val id = JsonUtils.getInt(item, "id")?.toString() ?: return@mapNotNull null
            val title = JsonUtils.getString(item, "name") ?: JsonUtils.getString(item, "title") ?: ""
            val posterUrl = JsonUtils.getString(item, "poster_path")?.takeIf { it.isNotBlank() }?.let { "https://image.tmdb.org/t/p/w342$it" }
            SearchHit(id, title, posterUrl)
        }.distinctBy { it.id }
    }

    private suspend fun fetchTrendingPage(repo: TmdbRepository, scope: CoroutineScope, path: String, params: Map<String, String>, key: String, today: String): List<JsonObject> {
        // A null providerId is stored as "all", so unfiltered and provider-specific results never
        // share an entry.
        val providerKey = providerId?.toString() ?: "all"
        val cacheKey = "tmdb:top:$mediaType:$key:$providerKey:$today"
        val payload = repo.dao.getInfoCache(cacheKey)?.json
        // A failed request returns an empty page, so one failing page shortens the list instead of
        // aborting the whole fetch.
        val json = payload ?: try { val full = repo.api.get(path, params); repo.dao.insertInfoCache(InfoCacheEntity(System.currentTimeMillis(), cacheKey, full)); full } catch (e: Throwable) { return emptyList() }
        val root = JsonUtils.json.parseToJsonElement(json) as? JsonObject
        return root?.let { JsonUtils.getJsonArray(it, "results") }?.filterIsInstance<JsonObject>() ?: emptyList()
    }
}
