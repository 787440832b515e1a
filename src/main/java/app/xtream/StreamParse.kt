/*
 * Sends the action through the rate limiter and feeds the response stream to the shared
 * ApiClient.streamReader with the collector; use closes the body even if parsing fails.
 */
package app.xtream

import kotlinx.serialization.json.JsonObject

/** Parse la réponse en streaming. */
suspend fun streamParse(client: ApiClient, action: String, collector: suspend (JsonObject) -> Unit) {
    val body = client.rateLimited { apiCall(client, action, emptyMap()) }
    body.use { ApiClient.streamReader.parseStream(it.byteStream(), collector) }
}
