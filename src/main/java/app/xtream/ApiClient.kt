package app.xtream

import app.catalog.CatalogReader
import app.config.ServerConfig
import app.core.DiagLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import java.io.IOException

/**
 * API HTTP centralisée et rate‑limitée pour les clients Xtream.
 *
 * Toutes les requêtes passent par [rateLimited] afin que :
 *  - un intervalle minimal de 350 ms soit respecté entre deux requêtes ;
 *  - les requêtes d'un même client restent séquentielles (un seul appel à la fois) ;
 *  - une pause globale soit appliquée quand le serveur refuse des requêtes.
 *
 * @param http client HTTP injecté.
 * @param config configuration du serveur (URL de base sans slash final).
 */
class ApiClient(
    val http: OkHttpClient,
    val config: ServerConfig,
) {

    companion object {
        /**
         * État de throttle partagé entre TOUTES les instances ApiClient.
         * Quand le serveur renvoie 403/429/5xx, on met tout en pause — pas juste le client qui a reçu l'erreur.
         */
        @Volatile private var pauseUntil: Long = 0L
        @Volatile private var throttleCount: Int = 0

        /** Lecteur des réponses JSON en flux (tableau d'objets lu au fil de l'eau). */
        val streamReader = CatalogReader(0)
    }

    /** Timestamp de la dernière requête envoyée (pour le rate‑limit inter‑requêtes). */
    private var lastRequestTime: Long = 0L

    /**
     * Retrofit requires a base URL ending in a slash.
     */
    val service: ApiService = Retrofit.Builder()
        .baseUrl(config.baseUrl + "/")
        .client(http)
        .build()
        .create(ApiService::class.java)

    /** Sérialise les requêtes de ce client. */
    private val mutex = Mutex()

    /**
     * Exécute [block] en respectant la pause globale et l'intervalle minimal
     * entre deux requêtes ; une erreur 403/429/5xx déclenche une pause exponentielle.
     */
    suspend fun <T> rateLimited(block: suspend () -> T): T = mutex.withLock {
        val now = System.currentTimeMillis()
        // Refuses at once instead of waiting out the pause, while still holding this client's
        // mutex.
        if (now < pauseUntil) {
            throw IOException(
                "Pause de protection : le serveur a refus\u00e9 des requ\u00eates, nouvel essai dans " +
                    (pauseUntil - now) / 1000 + " s."
            )
        }
        // Intervalle minimal de 350 ms depuis la requête précédente
        val wait = lastRequestTime + 350L - now
        if (wait > 0L) delay(wait)
        try {
            val result = block()
            // Any success, from any instance, resets the shared escalation.
            throttleCount = 0
            result
        } catch (e: HttpException) {
            val code = e.code()
            // Other HTTP codes and network IOExceptions are rethrown without starting a pause.
            if (code == 403 || code == 429 || code >= 500) {
                // Each refusal in a row raises the exponent up to 4, so pauses run 1, 2, 4, 8,
                // then 10 minutes, since 60 s shl 4 is 16 min and is capped.
                val backoff = synchronized(Companion) {
                    throttleCount++
                    val exponent = minOf(throttleCount - 1, 4)
                    // 1 min, 2 min, 4 min… plafonné à 10 min
                    val pause = (60_000L shl exponent).coerceAtMost(600_000L)
                    pauseUntil = System.currentTimeMillis() + pause
                    pause
                }
                DiagLog.log("api", "HTTP ${e.code()} \u2192 pause ${backoff / 1000} s")
            }
            throw e
        } finally {
            // Runs on failure too, so the 350 ms gap counts from the end of the previous attempt.
            lastRequestTime = System.currentTimeMillis()
        }
    }
}
