package app.catalog2

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.ListSerializer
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
    val profileItems = MutableStateFlow<Set<Int>>(emptySet())

    /** The programmes whose start is to be announced, in the order they were set. */
    val reminders = MutableStateFlow(read("reminders", ListSerializer(ReminderSerializer)) ?: emptyList())

    /** Replaces the recording [id] by [transform] of it, and stores the list. */
    @Synchronized
    fun updateRecording(id: String, transform: (Recording) -> Recording) =
        save(recordings.value.map { if (it.id == id) transform(it) else it })

    /** Makes [list] the recordings list, and stores it. */
    @Synchronized
    fun save(list: List<Recording>) {
        recordings.value = list
        prefs.edit().putString("recordings", buildJsonArray {
            list.forEach { r ->
                add(buildJsonObject {
                    put("id", r.id); put("streamId", r.streamId); put("channelName", r.channelName)
                    put("channelIcon", r.channelIcon); put("title", r.title); put("start", r.start)
                    put("end", r.end); put("filePath", r.filePath); put("status", r.status)
                    put("fileSizeBytes", r.fileSizeBytes); put("error", r.error); put("mode", r.mode)
                })
            }
        }.toString()).apply()
    }

    /** Drops the recording [id] from the list. */
    @Synchronized
    fun remove(id: String) = save(recordings.value.filter { it.id != id })

    /** Ends a running recording: it leaves the list, then [onStopped] runs. */
    fun stop(id: String, onStopped: () -> Unit) {
        remove(id)
        onStopped()
    }

    /** Sets a reminder, or cancels it when one for the same programme ([Reminder.key]) is set. */
    @Synchronized
    fun add(reminder: Reminder) {
        val others = reminders.value.filter { it.key() != reminder.key() }
        reminders.value = if (others.size < reminders.value.size) others else others + reminder
        write("reminders", ListSerializer(ReminderSerializer), reminders.value)
    }

    /** A stored value, or null when the key is absent or does not decode. */
    fun <T> read(key: String, serializer: DeserializationStrategy<T>): T? =
        prefs.getString(key, null)?.let { runCatching { JsonUtils.json.decodeFromString(serializer, it) }.getOrNull() }

    /** Stores [value] under [key], as [read] reads it back. */
    fun <T> write(key: String, serializer: SerializationStrategy<T>, value: T) =
        prefs.edit().putString(key, JsonUtils.json.encodeToString(serializer, value)).apply()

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

        /** Whether [recording] is of channel [streamId] and covers the programme [start]–[stop]. */
        @JvmStatic
        fun matches(recording: Recording, streamId: Int, start: Long, stop: Long): Boolean =
            recording.streamId == streamId && recording.start <= start && recording.end >= stop
    }
}
