/*
 * Rebuilds the live section of the database. It deletes the live categories, inserts fresh ones
 * from the category JSON, then empties the channel table and refills it by streaming the saved
 * streams file through a LiveStreamCollector. This class and the collector share one buffer and
 * one sort counter: the collector writes each full batch, and this class writes whatever is left
 * after parsing.
 */
package app.catalog2

import app.core.JsonUtils
import app.database.CategoryEntity
import app.database.LiveChannelEntity
import app.xtream.ApiClient
import kotlinx.serialization.json.JsonObject
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Syncs live categories and streams
 */
class LiveCatalogSync(
    private val controller: LiveTvRepository,
    private val categories: List<JsonObject>,
    private val streamsFile: File
) {
    suspend operator fun invoke() {
        val dao = controller.database.primaryDao()

        // Delete old live categories
        dao.deleteCategories("live")

        // Insert live categories
        val liveCats = categories.mapIndexedNotNull { index, catObj ->
            val id = JsonUtils.getString(catObj, "category_id") ?: return@mapIndexedNotNull null
            // Entries without an id or a name are dropped, but the index still counts them, so
            // positions can have gaps: if entry 1 is dropped, the positions run 0, 2, 3.
            val name = JsonUtils.getString(catObj, "category_name")?.trim() ?: return@mapIndexedNotNull null
            CategoryEntity(
                index,
                "live:$id",
                "live",
                id,
                name
            )
        }
        dao.insertCategories(liveCats)

        // Rebuild channels
        controller.channelDao.deleteAll()

        // The capacity matches the collector's flush threshold of 500. The counter starts at 0 and
        // numbers channels across every batch.
        val buffer = ArrayList<LiveChannelEntity>(500)
        val sortCounter = Ref.IntRef()

        streamsFile.inputStream().use { input ->
            ApiClient.streamReader.parseStream(
                input,
                LiveStreamCollector(buffer, sortCounter, controller)::invoke
            )
        }

        // Final flush
        if (buffer.isNotEmpty()) {
            // Writes the last partial batch of fewer than 500 channels, because the collector
            // clears the buffer after each full insert.
            controller.channelDao.insert(buffer)
        }
    }
}
