package app.tmdb

import app.core.JsonUtils
import app.core.getInt
import app.core.getJsonArray
import app.database.InfoCacheEntity
import kotlinx.serialization.json.JsonObject

/**
 * Convertit un identifiant externe (TVDB ou IMDb) en identifiant TMDB via l'endpoint /find. Le
 * résultat (mis en cache) est l'id TMDB sous forme de chaîne, ou null si aucun résultat.
 */
class TmdbIdResolver(
    private val repo: TmdbRepository,
    private val tvdbId: String?,
    private val imdbId: String?,
) {
    suspend fun resolve(): String? {
        if (!repo.hasApiKey()) return null
        // A TVDB id takes priority over an IMDb id. A "0" TVDB id counts as absent.
        val (id, source) = when {
            !tvdbId.isNullOrBlank() && tvdbId != "0" -> tvdbId to "tvdb_id"
            !imdbId.isNullOrBlank() -> imdbId to "imdb_id"
            else -> return null
        }

        val key = "tmdb:find:$source:$id"
        // Cached entries are reused with no age check. A failed request returns null and caches
        // nothing.
        val json = repo.dao.getInfoCache(key)?.json ?: runCatching {
            repo.api.get("/find/$id", mapOf("external_source" to source))
                .also { repo.dao.insertInfoCache(InfoCacheEntity(System.currentTimeMillis(), key, it)) }
        }.getOrNull() ?: return null

        // Only tv_results is read, so an id matching only a movie yields null.
        val tvResults = (JsonUtils.json.parseToJsonElement(json) as? JsonObject)?.getJsonArray("tv_results").orEmpty()
        return (tvResults.firstOrNull() as? JsonObject)?.getInt("id")?.toString()
    }
}
