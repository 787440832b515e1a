package app.settings

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.actions.AppContainer
import app.catalog2.ChannelItem
import app.catalog2.PlayerPrefs
import app.core.LogEntry
import app.movies.ui.scheduleCatalogRefresh
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Option lists that the settings rows step through.

/** Seek step, in seconds. */
@JvmField
val presetIntervals: List<Int> = listOf(5, 10, 15, 30, 60)

/** Countdown before the next episode starts, in seconds. */
@JvmField
val defaultIntervals: List<Int> = listOf(5, 10, 15, 20, 30)

/** How long before the end the next episode is offered, in seconds. */
@JvmField
val extendedIntervals: List<Int> = listOf(30, 60, 90, 120, 180)

/**
 * Moves [delta] steps from [current] through [values], wrapping at both ends. A value that is not
 * in the list counts as the first one.
 */
fun cycleNext(current: Int, values: List<Int>, delta: Int): Int =
    values[Math.floorMod(values.indexOf(current).coerceAtLeast(0) + delta, values.size)]

/** Saves a player-settings change, then schedules the background refresh from the new values. */
fun updateSettings(container: AppContainer, context: Context, transform: (PlayerPrefs) -> PlayerPrefs) {
    container.playerSettings.saveSettings(transform)
    scheduleCatalogRefresh(context, container.playerSettings.getRefreshSetting())
}

private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE)
private val dateTimeFormat = SimpleDateFormat("dd/MM HH:mm", Locale.FRANCE)

fun formatDate(millis: Long): String = dateFormat.format(Date(millis))

fun formatDateTime(millis: Long): String = dateTimeFormat.format(Date(millis))

/** When the background refresh set to [interval] runs next after a run at [lastRun]. */
fun describeNextRun(lastRun: Long, interval: ChannelItem): String = when (interval) {
    ChannelItem.OFF -> ""
    ChannelItem.LAUNCH -> " · prochaine au lancement"
    else -> " · prochaine vers " + formatDateTime(lastRun + interval.intervalMs)
}

/** The journal's rows, newest first, or "Rien à signaler." when it is empty. */
fun eventRows(scope: LazyListScope, events: List<LogEntry>) {
    if (events.isEmpty()) scope.item { Text("Rien à signaler.", color = Color.Gray) }
    scope.items(events.size) { Text(events[it].toString(), style = MaterialTheme.typography.bodySmall) }
}

/** Sends the feedback [message] from the dialog; [status] shows how it went, [onClose] runs once it is sent. */
fun sendFeedback(
    scope: CoroutineScope,
    message: MutableState<String>,
    status: MutableState<String?>,
    container: AppContainer,
    onClose: () -> Unit,
) {
    scope.launch { SubmitFeedbackJob(container, message.value, onClose, status).run() }
}
