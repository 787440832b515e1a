/*
 * Keeps the local live-TV channel table and programme guide in step with the current source, and
 * builds stream URLs from that source's credentials. refreshIfStale reads timestamps from the meta
 * table and asks the CatalogRepository to refresh channels and guide when they are too old.
 * importGuide parses an XMLTV file into the database inside one transaction. saveChannels replaces
 * the channel table while keeping earlier EPG assignments. refreshMutex serialises refreshes, and
 * refreshCountFlow lets observers react to each one.
 */
package app.catalog2

import android.content.Context
import android.net.Uri
import android.util.Xml
import androidx.room.withTransaction
import app.database.LiveChannelEntity
import com.dalvetix.tv.data.db.SalonDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Ref

class LiveTvRepository(
    internal val appContext: Context,
    internal val database: SalonDatabase,
    internal val sessionProvider: CatalogRepository
) {

    val channelDao = database.tertiaryDao()

    /**
     * Held for the whole of refreshIfStale, so concurrent callers run one after another instead of
     * refreshing in parallel.
     */
    private val refreshMutex = Mutex()

    /**
     * The current profile. Volatile because refreshIfStale writes it on an IO thread while other
     * calls read it without the mutex.
     */
    @Volatile
    var profileId: Int = 0

    internal val guideStatusState = MutableStateFlow<String?>(null)
    val guideStatus: StateFlow<String?> = guideStatusState

    /**
     * Raised once per channel refresh and once per guide refresh, so one refreshIfStale call adds
     * 0, 1 or 2.
     */
    internal val refreshCountState = MutableStateFlow(0)
    val refreshCountFlow: StateFlow<Int> = refreshCountState

    /**
     * loadEpg runs refreshes here. The async job belongs to this scope, so cancelling the caller's
     * await does not cancel a refresh already started.
     */
    private val scope: CoroutineScope = CoroutineScope(Job() + Dispatchers.IO)

    suspend fun importGuide(xmltvFile: File): Int {
        // Hash set of tracked EPG ids handed to the importer, read before the transaction opens.
        val epgIds = channelDao.findTrackedEpgIds().toHashSet()
        val now = System.currentTimeMillis()
        val formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z")
        // IntRef lets the importer write its count back; it is read once the transaction has
        // finished.
        val count = Ref.IntRef()
        // The window runs from 8 days before now (691,200,000 ms per 8 days) to 2 days after.
        val windowStart = now - 8L * 24 * 3600 * 1000
        val windowEnd = now + 2L * 24 * 3600 * 1000
        // The import empties the guide first and shares one transaction with it, so a parse
        // exception rolls back to the previous guide.
        database.withTransaction {
            XmlTvImporter(this, xmltvFile, epgIds, windowStart, windowEnd, count, formatter).run()
        }
        return count.element
    }

    suspend fun refreshIfStale(maxAgeMillis: Long): Boolean = refreshMutex.withLock {
        withContext(Dispatchers.IO) {
            val now = System.currentTimeMillis()
            val metaDao = database.primaryDao()
            // Falls back to 0 when live_cat_id is missing or not an integer.
            profileId = (metaDao.getMetaValue("live_cat_id")
                ?.toIntOrNull()) ?: 0

            val count = channelDao.countAll()
            val lastTvUpdate = (metaDao.getMetaValue("live_update")
                ?.toLongOrNull()) ?: 0L
            val epgRefreshTime = (metaDao.getMetaValue("epg_refresh")
                ?.toLongOrNull()) ?: 0L
            // A missing live_update reads as 0, so now - 0 exceeds any realistic maxAgeMillis and
            // forces a refresh. An empty table also forces one, whatever the timestamp.
            val isTvFresh = count > 0 && now - lastTvUpdate < maxAgeMillis

            var updated = false
            if (!isTvFresh) {
                sessionProvider.refreshChannels()
                refreshCountState.value = refreshCountState.value + 1
                updated = true
            }

            // A guide never loaded (no timestamp) or older than maxAgeMillis is refreshed.
            val isEpgNeedsRefresh: Boolean = if ((epgRefreshTime > 0) && (now - epgRefreshTime < maxAgeMillis)) {
                false
            } else {
                true
            }

            if (isEpgNeedsRefresh) {
                sessionProvider.refreshEpg()
                refreshCountState.value = refreshCountState.value + 1
            }
            // Reflects only the channel refresh; a call that refreshes only the guide returns
            // false.
            updated
        }
    }

    suspend fun saveChannels(channels: List<LiveChannelEntity>): Any? {
        val time = System.currentTimeMillis()
        return withContext(Dispatchers.IO) {
            // Read before deleteAll, since the assignments would otherwise be gone. Each incoming
            // channel whose streamId has an entry takes that epgId in place, replacing its own.
            val epgMap = channelDao.getEpgMap()
            channelDao.deleteAll()
            for (channel in channels) {
                val restoredEpg = epgMap[channel.streamId]
                if (restoredEpg != null) {
                    channel.epgId = restoredEpg
                }
            }
            channelDao.insert(channels)
            Unit
        }
    }


    suspend fun getAccountInfo(): Triple<String, Long, Int>? {
        // Stored as three '|'-separated fields: "x|123|2" gives Triple("x", 123, 2). An unparsable
        // number becomes 0, and any other field count returns null.
        val rawValue = database.primaryDao().getMetaValue("account_info") ?: return null
        val parts = rawValue.split('|')
        if (parts.size != 3) return null
        return Triple(
            parts[0],
            parts[1].toLongOrNull() ?: 0L,
            parts[2].toIntOrNull() ?: 0
        )
    }

    suspend fun getEpgRefreshTime(): Long {
        return database.primaryDao().getMetaValue("epg_refresh")?.toLongOrNull() ?: 0L
    }

    fun buildLiveUrl(ch: LiveChannelEntity): String? {
        // Null when no source is current. Username and password are URI-encoded so characters such
        // as '/' cannot split the path.
        val pl = sessionProvider.getCurrentSource() ?: return null
        return "${pl.config.baseUrl}/live/${Uri.encode(pl.config.username)}/${Uri.encode(pl.config.password)}/${ch.streamId}.ts"
    }

    /**
     * Defaults to 1 when max_connections is missing or not an integer.
     */
    suspend fun getMaxConnections(): Int =
        database.primaryDao().getMetaValue("max_connections")
            ?.toIntOrNull() ?: 1

    suspend fun loadRecentChannels(limit: Int): List<LiveChannelEntity> {
        val ids = channelDao.findRecentStreamIds(profileId, limit)
        val chans = channelDao.findByStreamIdsWithCategory(ids)
        // Conserve l'ordre des identifiants renvoyés
        val byId = chans.associateBy { it.streamId }
        // Ids with no matching channel are dropped.
        return ids.mapNotNull { id -> byId[id] }
    }


    suspend fun loadEpg(maxAgeMillis: Long): Any? {
        return scope.async { refreshIfStale(maxAgeMillis) }.await()
    }


    suspend fun buildTimeshiftUrl(ch: LiveChannelEntity, programStart: Long, programStop: Long): String? {
        val pl = sessionProvider.getCurrentSource() ?: return null
        val durationMinutes = ((programStop - programStart) / 60000L).toInt()
        // Whole minutes rounded down, at least 1: 90,000 ms gives 1 and 150,000 ms gives 2.
        val finalDurationMinutes = if (durationMinutes < 1) 1 else durationMinutes

        val serverZone = getServerZone()
        // Convertir epoch UTC → heure serveur
        val localStart = Instant.ofEpochMilli(programStart).atZone(serverZone)
        // Start time rendered as year-month-day:hour-minute in the server zone, zero-padded.
        val localDateHour = String.format(
            "%04d-%02d-%02d:%02d-%02d",
            localStart.year, localStart.monthValue, localStart.dayOfMonth,
            localStart.hour, localStart.minute
        )
        val baseUrl = pl.config
        return "${baseUrl.baseUrl}/timeshift/${Uri.encode(baseUrl.username)}" +
                "/${Uri.encode(baseUrl.password)}" +
                "/$finalDurationMinutes/$localDateHour/${ch.streamId}.ts"
    }

    suspend fun getServerZone(): ZoneId {
        return try {
            // Both a missing server_tz and an id ZoneId.of rejects end in the Europe/Paris
            // default.
            val tzId = database.primaryDao().getMetaValue("server_tz") ?: "Europe/Paris"
            ZoneId.of(tzId)
        } catch (e: Throwable) {
            ZoneId.of("Europe/Paris")
        }
    }

    /** Channel names that are separators or decoration, not channels. */
    val channelNameFilter: Regex get() = noisePattern

    companion object {
        /**
         * Matches a suit or star symbol anywhere. It also matches three or more of - # = * _ at
         * the start after optional non-word characters, or four or more at the end followed only
         * by non-word characters. "--- News" matches; "Sports" does not.
         */
        internal val noisePattern = Regex("[♣♠♥♦★☆]|^\\W*[-#=*_]{3,}|[-#=*_]{4,}\\W*$")

        /**
         * Returns null for null input or any text the formatter rejects. A bare 14-character
         * timestamp gets " +0000" appended, so the pattern's zone field is filled and the time is
         * read as UTC.
         */
        fun parseEpochMillis(formatter: DateTimeFormatter, s: String?): Long? {
            if (s == null) return null
            val trimmed = s.trim()
            return try {
                // Horodatage sans fuseau (14 chiffres) : UTC par défaut
                val normalized = if (trimmed.length == 14) "$trimmed +0000" else trimmed
                ZonedDateTime.parse(normalized, formatter).toInstant().toEpochMilli()
            } catch (e: Throwable) {
                null
            }
        }
    }

}
