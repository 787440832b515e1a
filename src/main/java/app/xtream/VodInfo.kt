/*
 * Returns the rate-limited get_vod_info response for one film as raw text, closing the body.
 */
package app.xtream

// Fiche d'un film (get_vod_info).
suspend fun vodInfo(client: ApiClient, vodId: Int): String {
    val body = client.rateLimited { apiCall(client, "get_vod_info", mapOf("vod_id" to vodId.toString())) }
    return body.use { it.string() }
}
