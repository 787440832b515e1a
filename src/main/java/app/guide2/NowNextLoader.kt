/*
 * Fills a produce-state with the channel's past programs from its archive window and does nothing
 * when there is no channel. Only programs that have already ended are kept, sorted by
 * SortKeyComparator(1).
 */
package app.guide2

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import app.actions.AppContainer
import app.database.EpgEntity
import app.database.LiveChannelEntity

class NowNextLoader(private val state: State<LiveChannelEntity?>, private val container: AppContainer) {
    suspend fun load(graphBuilder: ProduceStateScope<List<EpgEntity>>) {
        val value = state.value ?: return
        val currentTimeMillis = System.currentTimeMillis()
        val epgId = value.epgId
        // Without an EPG id the list is cleared instead of queried
        val programs = if (epgId == null) null else container.liveTvRepository.channelDao.epgBetween(
            epgId,
            currentTimeMillis - value.archiveDays * 86_400_000L, currentTimeMillis
        )
        graphBuilder.value = programs.orEmpty()
            .filter { it.stop <= currentTimeMillis }
            .sortedWith(SortKeyComparator(1))
    }
}
