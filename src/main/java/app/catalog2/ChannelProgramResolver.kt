/*
 * Pairs each channel not matched by the repository's name filter with its current and next guide
 * entry, fetching the entries for all distinct guide ids in one query.
 */
package app.catalog2

import app.database.LiveChannelEntity

internal class ChannelProgramResolver(
    private val channels: List<LiveChannelEntity>,
    private val liveTvRepository: LiveTvRepository,
    private val now: Long
) {
    suspend fun resolve(): List<ChannelNow> {
        val visibleChannels = channels.filterNot { ch -> liveTvRepository.channelNameFilter.matches(ch.name) }
        val epgChannelIds = visibleChannels.mapNotNull { it.epgId.takeIf { id -> !id.isNullOrBlank() } }.distinct()
        if (epgChannelIds.isEmpty()) return visibleChannels.map { ch -> ChannelNow(ch, null, null) }
        // 14,400,000 ms is a four-hour window from now.
        val allEpg = liveTvRepository.channelDao.findEpgInRange(epgChannelIds, now, now + 14_400_000L)
        val epgByChannel = allEpg.groupBy { it.channel }
        return visibleChannels.map { channel ->
            val programs = channel.epgId?.let { epgByChannel[it] }.orEmpty()
            val currentProgram = programs.firstOrNull { epg -> epg.start <= now && epg.stop > now }
            // Next is the first entry starting at or after the current one's end, or at or after
            // now when nothing is airing.
            ChannelNow(channel, currentProgram, programs.firstOrNull { epg -> epg.start >= (currentProgram?.stop ?: now) })
        }
    }
}
