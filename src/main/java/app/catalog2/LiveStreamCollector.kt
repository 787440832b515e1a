/*
 * Turns each live stream JSON object into a LiveChannelEntity and inserts the entities into the
 * channel table in batches of 500. The buffer and counter belong to the caller, which must flush
 * what remains after the last object.
 */
package app.catalog2

import app.core.JsonUtils
import app.core.TitleParser
import app.database.LiveChannelEntity
import kotlinx.serialization.json.JsonObject
import kotlin.jvm.internal.Ref

/**
 * Collector for live streams read from the Xtream API stream list
 */
class LiveStreamCollector(
    private val buffer: MutableList<LiveChannelEntity>,
    private val sortCounter: Ref.IntRef,
    private val controller: LiveTvRepository
) {

    suspend operator fun invoke(obj: JsonObject) {
        // Objects without a stream id or a name are skipped and use no sort number.
        val sid = JsonUtils.getInt(obj, "stream_id") ?: return
        val rawName = JsonUtils.getString(obj, "name") ?: return

        // Skip names the controller excludes from the live list
        if (LiveTvRepository.noisePattern.containsMatchIn(rawName)) return

        val parsed = TitleParser.parseTitle(rawName)

        // The post-increment gives channels consecutive sort positions (0, 1, 2) in file order,
        // and the numbering continues across flushes.
        buffer.add(
            LiveChannelEntity(
                sid,
                JsonUtils.getInt(obj, "num") ?: 0,
                rawName,
                parsed.display,
                parsed.searchKey,
                JsonUtils.getString(obj, "stream_icon"),
                JsonUtils.getString(obj, "category_id"),
                JsonUtils.getString(obj, "epg_channel_id"),
                if (JsonUtils.getInt(obj, "tv_archive") == 1) {
                    // The archive duration counts only when tv_archive is exactly 1. If tv_archive
                    // is missing or has another value, the duration is 0.
                    JsonUtils.getInt(obj, "tv_archive_duration") ?: 0
                } else 0,
                sortCounter.element++
            )
        )

        // Flush in batches of 500
        if (buffer.size >= 500) {
            controller.channelDao.insert(buffer)
            // The buffer is cleared after the insert so the same rows are not inserted again, and
            // so the caller's final flush sees only unwritten channels.
            buffer.clear()
        }
    }

}
