package app.xtream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject

/** Collecte toutes les entrées renvoyées par une action dans une liste. */
suspend fun collectList(client: ApiClient, action: String): List<JsonObject> {
    val out = ArrayList<JsonObject>()
    val collector: suspend (JsonObject) -> Unit = { out += it }
    // Runs on IO. The list fills in response order and is complete once this returns.
    withContext(Dispatchers.IO) { streamParse(client, action, collector) }
    return out
}
