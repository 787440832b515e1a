/*
 * Returns the rate-limited get_series_info response for one series as raw text, closing the body.
 */
package app.xtream

// Détail d'une série (get_series_info).
suspend fun seriesInfo(client: ApiClient, seriesId: Int): String {
    val body = client.rateLimited { apiCall(client, "get_series_info", mapOf("series_id" to seriesId.toString())) }
    return body.use { it.string() }
}
