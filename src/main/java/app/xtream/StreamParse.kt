package app.xtream

import app.catalog.CatalogReader
import kotlinx.serialization.json.JsonObject

/** Parse la réponse en streaming. */
suspend fun streamParse(client: ApiClient, action: String, collector: suspend (JsonObject) -> Unit) {
    val body = client.executeWithBackoff { apiCall(client, action, emptyMap()) }
    // The collector gets entries during parsing. The body closes once parsing ends or fails.
    body.use { CatalogReader.parseStream(it.byteStream(), collector) }
}
