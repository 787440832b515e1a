package app.tmdb

import app.core.DiagLog
import app.core.JsonUtils
import app.database.InfoCacheEntity
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject

class TmdbIndexFetcher(
  private val repository: TmdbRepository
) {
  /**
   * Any failure, whether from the refresh or from a non-object body, becomes a failed Result and
   * is logged. Unlike the other fetchers, this one has no stale-cache fallback.
   */
  suspend fun fetch(): Result<Int> = runCatching {
    repository.pendingRequests.update { it + 1 }
    val cacheKey = "tmdb:index:v1"

    // 1. Vérification du cache SQL
    val cached = repository.dao.getInfoCache(cacheKey)
    val jsonString = if (cached != null && System.currentTimeMillis() - cached.fetchedAt < 24 * 3_600_000L) {
      cached.json
    } else {
      // 2. Si le cache a expiré, on télécharge le catalogue
      val fresh = repository.buildSnapshot()

      // 3. On sauvegarde la réponse dans la base de données locale
      repository.dao.insertInfoCache(
        InfoCacheEntity(
          System.currentTimeMillis(),
          cacheKey,
          fresh
        )
      )
      fresh
    }

    // 4. On parse le JSON pour l'injecter dans le TmdbRepository
    val root = JsonUtils.json.parseToJsonElement(jsonString) as JsonObject
    repository.updateProviders(root)

    // 5. On renvoie la valeur du compteur, cette requête comprise ; elle en sort ensuite, réussie ou non
    repository.pendingRequests.value
  }.also { repository.pendingRequests.update { it - 1 } }
    .onFailure { DiagLog.log("tmdb", "Index plateformes indisponible : ${it.message}") }
}
