/*
 * Checks credentials with one rate-limited call that has no action, parses the body as JSON and
 * returns AccountInfo or a Failure with a French message. Checks run in order: unreadable JSON,
 * missing user_info or auth other than 1, non-Active status, then past exp_date. Other exceptions
 * become Failure, but cancellation is rethrown.
 */
package app.xtream

import app.catalog.CatalogReader
import app.core.JsonUtils
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Valide les identifiants via user_info.auth. Une réponse non-JSON (page HTML, erreur) = ce n'est
 * pas un serveur Xtream.
 */
suspend fun loginCheck(client: ApiClient): LoginResult { return try {
    val body = client.rateLimited { apiCall(client, null, emptyMap()) }
    val text = body.use { it.string() }
    val root = runCatching { JsonUtils.json.parseToJsonElement(text) as? JsonObject }.getOrNull()
        ?: return Failure("Réponse illisible : ce n'est pas un serveur Xtream (vérifie l'adresse et le port).")
    val user = JsonUtils.getJsonObject(root, "user_info") ?: return Failure("Identifiant ou mot de passe refusé.")
    if (JsonUtils.getInt(user, "auth") != 1) return Failure("Identifiant ou mot de passe refusé.")
    // A missing status counts as Active.
    val status = JsonUtils.getString(user, "status") ?: "Active"
    val exp = JsonUtils.getLong(user, "exp_date") // secondes UNIX
    if (!status.equals("Active", ignoreCase = true)) return Failure("Compte « $status » chez le fournisseur (expiré ou suspendu).")
    // exp_date is in seconds, so it is scaled to milliseconds; null, zero or negative skips this
    // test.
    if (exp != null && exp > 0 && exp * 1000L < System.currentTimeMillis()) return Failure("Abonnement expiré.")
    val server = JsonUtils.getJsonObject(root, "server_info")
    AccountInfo(status, exp, JsonUtils.getInt(user, "max_connections"), JsonUtils.getInt(user, "active_cons"), server?.let { JsonUtils.getString(it, "timezone") })
} catch (e: CancellationException) {
    // Rethrown so that coroutine cancellation is not reported as a Failure.
    throw e
} catch (e: Exception) {
    Failure(CatalogReader.describeError(e))
} }
