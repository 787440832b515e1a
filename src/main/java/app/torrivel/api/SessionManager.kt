package app.torrivel.api

import app.catalog2.CatalogRepository
import app.tmdb.TmdbRepository

/** Joins the provider catalogue and the TMDB metadata for the screens that need both. */
class SessionManager(
    val catalog: CatalogRepository,
    val metadata: TmdbRepository,
) {
    /** TMDB ids of [type] ("movie" or "tv") that TMDB's search finds for [query], best first. */
    suspend fun searchTmdb(query: String, type: String): List<String> =
        runCatching { metadata.search(query, null) }.getOrDefault(emptyList()).filter { it.first == type }.map { it.second }

    /**
     * How well a stored title's search key matches the cleaned query: null when one of its words
     * is missing, then the whole key, its start, or any part of it.
     */
    fun toScore(searchKey: String, query: String, words: List<String>): Int? = when {
        words.any { it !in searchKey } -> null
        searchKey == query -> 100
        searchKey.startsWith(query) -> 80
        query in searchKey -> 60
        else -> 40
    }
}
