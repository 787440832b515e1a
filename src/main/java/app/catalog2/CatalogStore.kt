package app.catalog2

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.core.JsonUtils
import app.core.getInt
import app.core.getLong
import app.core.getString

/**
 * The recordings list and the per-profile stored sets, kept in the "catalog_store" preferences.
 */
class CatalogStore(val context: Context, val scope: CoroutineScope) {
    private val prefs = context.getSharedPreferences("catalog_store", Context.MODE_PRIVATE)

    val recordings = MutableStateFlow(loadRecordings())

    /** The profile whose items [profileItems] holds. */
    val selectedProfile = MutableStateFlow(0)
    val profileItems = MutableStateFlow<Set<String>>(emptySet())

    /** Replaces the recording [id] by [transform] of it, and stores the list. */
    @Synchronized
    fun updateRecording(id: String, transform: (Recording) -> Recording) {
        recordings.value = recordings.value.map { if (it.id == id) transform(it) else it }
        prefs.edit().putString("recordings", buildJsonArray {
            recordings.value.forEach { r ->
                add(buildJsonObject {
                    put("id", r.id); put("streamId", r.streamId); put("channelName", r.channelName)
                    put("channelIcon", r.channelIcon); put("title", r.title); put("start", r.start)
                    put("end", r.end); put("filePath", r.filePath); put("status", r.status)
                    put("fileSizeBytes", r.fileSizeBytes); put("error", r.error); put("mode", r.mode)
                })
            }
        }.toString()).apply()
    }

    /** A stored value, or null when the key is absent or does not decode. */
    fun <T> read(key: String, serializer: DeserializationStrategy<T>): T? =
        prefs.getString(key, null)?.let { runCatching { JsonUtils.json.decodeFromString(serializer, it) }.getOrNull() }

    private fun loadRecordings(): List<Recording> {
        val stored = prefs.getString("recordings", null) ?: return emptyList()
        val array = runCatching { JsonUtils.json.parseToJsonElement(stored) as JsonArray }.getOrNull() ?: return emptyList()
        return array.filterIsInstance<JsonObject>().mapNotNull { o ->
            Recording(
                o.getString("id") ?: return@mapNotNull null, o.getInt("streamId") ?: 0,
                o.getString("channelName").orEmpty(), o.getString("channelIcon"), o.getString("title").orEmpty(),
                o.getLong("start") ?: 0L, o.getLong("end") ?: 0L, o.getString("filePath").orEmpty(),
                o.getString("status") ?: "scheduled", o.getLong("fileSizeBytes") ?: 0L, o.getString("error"),
                o.getInt("mode") ?: 0,
            )
        }
    }

    companion object {
        /** The preferences key of a profile's stored set. */
        @JvmStatic
        fun keyFor(profile: Int): String = "profile_items_$profile"
    }
}
