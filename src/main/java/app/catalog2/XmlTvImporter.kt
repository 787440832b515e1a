/*
 * Replaces all stored programme rows with those read from an XMLTV-style file, keeping only titled
 * programmes on allowed channels that overlap the time window. A pull parser walks the file once.
 * Start tags capture programme attributes and the icon source, and text events fill title,
 * description and category. Each programme end tag filters, dedupes and batches the row. Batches
 * of 1000 are upserted during parsing and the rest afterwards, and the shared counter rises once
 * per accepted programme.
 */
package app.catalog2

import android.util.Xml
import app.database.EpgEntity
import java.io.File
import java.io.FileInputStream
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Ref
import org.xmlpull.v1.XmlPullParser

internal class XmlTvImporter(
    private val store: LiveTvRepository,
    private val file: File,
    private val channelFilter: HashSet<String>,
    private val windowStart: Long,
    private val windowEnd: Long,
    private val importedCount: Ref.IntRef,
    private val formatter: DateTimeFormatter
) {
    /**
     * Rows are deleted before parsing starts, so if parsing throws, only the batches already
     * flushed remain.
     */
    suspend fun run() {
        store.channelDao.deleteAllPrograms()
        val batch = ArrayList<EpgEntity>(1000)
        // Keys last only for this run, so the first programme per channel and start wins.
        val seenPairs = HashSet<String>()
        
        val xpp = Xml.newPullParser()
        // With namespace processing off, tag names are matched exactly as written.
        xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        FileInputStream(file).buffered(65536).use { input ->
            xpp.setInput(input, null)
            
            // Per-programme state carried across events; currentTag names the element whose text
            // is being read.
            var currentTag: String? = null
            var channelId: String? = null
            var startTime: Long? = null
            var stopTime: Long? = null
            var title: String? = null
            var desc: String? = null
            var category: String? = null
            var iconSrc: String? = null
            
            var eventType = xpp.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        currentTag = xpp.name
                        // Clearing the text fields stops values from the previous programme
                        // carrying over; a null start or stop rejects the programme at its end
                        // tag.
                        if (currentTag == "programme") {
                            channelId = xpp.getAttributeValue(null, "channel")
                            startTime = LiveTvRepository.parseEpochMillis(formatter, xpp.getAttributeValue(null, "start"))
                            stopTime = LiveTvRepository.parseEpochMillis(formatter, xpp.getAttributeValue(null, "stop"))
                            title = null
                            desc = null
                            category = null
                            iconSrc = null
                        } else if (currentTag == "icon" && channelId != null) {
                            iconSrc = xpp.getAttributeValue(null, "src")
                        }
                    }
                    XmlPullParser.TEXT -> {
                        // Only the first text for title, desc and category is kept, so with
                        // repeated titles the first one wins.
                        val text = xpp.text?.trim()
                        if (currentTag != null && text != null) {
                            when (currentTag) {
                                "title" -> if (title == null) title = text
                                "desc" -> if (desc == null) desc = text
                                "category" -> if (category == null) category = text
                            }
                        }
                    }
                    XmlPullParser.END_TAG -> {
                        if (xpp.name == "programme") {
                            // Overlap test: for a window of 1000 to 2000, a programme from 900 to
                            // 1100 passes, but one from 2000 to 2100 fails because its start is
                            // not below windowEnd.
                            if (channelId != null && startTime != null && stopTime != null
                                && channelFilter.contains(channelId)
                                && stopTime!! > windowStart && startTime!! < windowEnd
                                && !title.isNullOrBlank()) {
                                
                                // Skip duplicate programmes for the same channel and start time
                                val key = "$channelId|$startTime"
                                // add returns false for a key already seen, so a duplicate is
                                // neither stored nor counted.
                                if (seenPairs.add(key)) {
                                    batch.add(EpgEntity(
                                        0L,
                                        channelId!!,
                                        startTime!!,
                                        stopTime!!,
                                        title!!,
                                        desc,
                                        category,
                                        iconSrc
                                    ))
                                    // The caller sees this count, which includes rows not yet
                                    // flushed.
                                    importedCount.element++
                                    if (batch.size >= 1000) {
                                        // The same list is reused after clear, which keeps memory
                                        // bounded at 1000 rows.
                                        store.channelDao.upsertEpgProgrammes(batch)
                                        batch.clear()
                                    }
                                }
                            }
                        }
                        // Clearing on every end tag stops text after a child element from being
                        // assigned to that element.
                        currentTag = null
                    }
                }
                eventType = xpp.next()
            }
        }
        // Flushes the final partial batch.
        if (batch.isNotEmpty()) {
            store.channelDao.upsertEpgProgrammes(batch)
        }
    }
}
