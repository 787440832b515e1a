package app.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import app.actions.AppContainer
import app.catalog2.ChannelNow
import app.database.EpgEntity
import kotlinx.coroutines.delay

/**
 * Nạp lịch EPG 8 giờ tới của kênh đang chọn. Kênh không có epgId (hoặc
 * epgId rỗng) cho danh sách rỗng.
 */
internal suspend fun ProduceStateScope<List<EpgEntity>>.recentPagesLoader(
    container: AppContainer,
    selection: MutableState<ChannelNow?>,
) {
    val epgId = selection.value?.channel?.epgId
    if (epgId.isNullOrBlank()) {
        value = emptyList()
        return
    }
    // Waits 250 ms before querying, so if this coroutine is cancelled in that time, no query runs.
    delay(250)
    val nowMs = System.currentTimeMillis()
    val rows = container.liveTvRepository.channelDao.findEpgInRange(
        listOf(epgId),
        nowMs,
        nowMs + 8L * 60 * 60 * 1000,
    )
    // Bỏ các mục có cùng giờ bắt đầu rồi giữ tối đa 6 mục đầu.
    val seen = HashSet<Long>()
    // The first row for each start time wins, in the order the DAO returned them.
    val fresh = rows
        .filter { seen.add(it.start) }
        .take(6)
    value = fresh
}
