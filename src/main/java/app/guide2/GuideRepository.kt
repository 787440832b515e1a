/*
 * Turns a kids live row into poster cards for live channels, each showing the program airing now.
 * loadLive queries channels by the row's categories, keeps those whose title matches the row's
 * name pattern and whose name passes the adult filter, removes duplicate search keys, keeps at
 * most 20 and resolves each one's current program. toLiveItems builds one card per channel and
 * stores, under the key "live:<streamId>", the channel with its program and the channel list of
 * its batch. Other row types yield null.
 */
package app.guide2

import app.actions.AppContainer
import app.animation.LiveCardInfo
import app.animation.PosterItem
import app.catalog2.CatalogBuilder
import app.catalog2.ChannelNow
import app.catalog2.ChannelProgramResolver
import app.catalog2.KidsLiveRow
import app.catalog2.RowBase
import app.core.TitleParser
import app.database.EpgEntity
import app.database.LiveChannelEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class GuideRepository(private val container: AppContainer) {

    /**
     * Holds each card's channel and current program, which may be null.
     */
    private val liveCache = ConcurrentHashMap<String, Pair<LiveChannelEntity, EpgEntity?>>()

    /**
     * Every key from one batch maps to the same channel list.
     */
    private val itemCache = ConcurrentHashMap<String, List<LiveChannelEntity>>()

    suspend fun loadLive(item: RowBase): List<PosterItem>? {
        if (item is KidsLiveRow) {
            @Suppress("UNCHECKED_CAST")
            val channels = container.liveTvRepository.channelDao
                .findByCategories(item.items as List<String>, 2000)
                .filter { item.nameFilter.containsMatchIn(it.title) && !CatalogBuilder.MARVEL_ADULT_FILTER.containsMatchIn(it.name) }
                .distinctBy { it.searchKey }
                .take(20)
            val nowList = ChannelProgramResolver(channels, container.liveTvRepository, System.currentTimeMillis()).resolve()
            return toLiveItems(nowList)
        }
        return null
    }

    fun toLiveItems(nowList: List<ChannelNow>): List<PosterItem> {
        val channels = nowList.map { it.channel }
        return nowList.map { val channel = it.channel; val now = it.now
            val guideKey = "live:${channel.streamId}"
            liveCache[guideKey] = channel to now
            itemCache[guideKey] = channels
            val programTitle = now?.title?.let { TitleParser.parseTitle(it).display } ?: channel.title
            // A program from 20:00 to 21:30 shows "20:00 – 21:30" in 24-hour French format;
            // without a program, the channel title is shown.
            val programTime = now?.let { "${formatTime(it.start)} – ${formatTime(it.stop)}" }
                ?: channel.title
            // This is the share of the program already elapsed: 45 minutes into a 90-minute slot
            // gives 0.5, and it is clamped to 0..1 outside the slot.
            val progress = now?.let {
                ((System.currentTimeMillis() - it.start).toFloat() / (it.stop - it.start).toFloat())
                    .coerceIn(0f, 1f)
            }
            PosterItem(
                guideKey,
                "live",
                channel.streamId, channel.title, null, null, null, null, null,
                true, emptyList<Any>(), false, null, null, null, false,
                LiveCardInfo(
                    channel.logo, now?.icon,
                    programTitle, programTime,
                    true, progress, false,
                ), null
            )
        }
    }

    companion object {
        fun formatTime(ms: Long) = SimpleDateFormat("HH:mm", Locale.FRANCE).format(Date(ms))
    }

    private val sportsFilter = Regex("ligue 1|ligue des champions|champions league|europa|premier league|" +
            "liga|serie a|bundesliga|coupe|cup|euro\\b|mondial|top 14|six nations|" +
            "grand prix|formule 1|f1|motogp|nba|nfl|ufc|boxe|roland|wimbledon|" +
            "open|tour de france|\\b[\\p{L}.' ]{3,} ?[-–/] ?[\\p{L}.' ]{3,}\\b|\\bvs?\\.? ")
    private val magazineFilter = Regex("magazine|résumé|resume|best of|" +
            "avant[- ]match|après[- ]match|mag\\b|talk|débrief|journal")
}
