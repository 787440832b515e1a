package app.search

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.catalog2.PlayRequest
import app.controls.SeekHandler
import app.database.LiveChannelEntity
import kotlinx.coroutines.delay

/**
 * Chờ 900 ms rồi tua tới vị trí cộng dồn nếu kênh hiện tại có lưu trữ;
 * nếu không thì đặt lại bộ đếm về 0.
 */
internal suspend fun badgeCounter(
    host: SeekHandler?,
    request: PlayRequest,
    settings: MutableIntState,
    counter: MutableState<LiveChannelEntity?>,
) {
    // A zero offset or a missing handler leaves the counter unchanged.
    if (settings.intValue == 0 || host == null) return
    delay(900)
    val keep = counter.value
    // A null channel counts as having no archive, so the counter is reset.
    if ((keep?.tvArchive ?: 0) > 0) {
        // The offset is added to the request position. For example, 1000 plus 30 seeks to 1030.
        host.onSeek(request.position + settings.intValue)
    } else {
        settings.intValue = 0
    }
}
