package app.torrivel.api

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.actions.AppContainer
import app.animation.OptionsDialog
import app.catalog2.Reminder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * Watches the reminders while the app shows, and offers the first one on air: watch its channel
 * now through [onWatch], or ignore it. Either way the reminder is then dropped.
 */
@Composable
fun RecordingReminder(entry: AppContainer, onWatch: (Reminder) -> Unit) {
    val reminders by entry.catalogStore.reminders.collectAsState()
    val shown = remember { mutableStateOf<Reminder?>(null) }
    LaunchedEffect(reminders) {
        while (shown.value == null) {
            val now = System.currentTimeMillis()
            shown.value = reminders.firstOrNull { it.start <= now && it.stop > now }
            // Then waits for the next start; with none to come, until the list changes.
            val next = reminders.filter { it.start > now }.minOfOrNull { it.start } ?: break
            if (shown.value == null) delay(next - now)
        }
    }
    val reminder = shown.value ?: return
    // The start in the device's zone, the channel, then the title on the second line
    val message = "⏰  " + SimpleDateFormat("HH:mm", Locale.FRANCE).format(Date(reminder.start)) + " sur " +
        reminder.channel + "\n" + reminder.title
    OptionsDialog(
        message,
        listOf<Pair<String, () -> Unit>>("▶  Regarder maintenant" to { onWatch(reminder) }, "Ignorer" to {}),
        {
            // Setting the same programme again cancels its reminder.
            entry.catalogStore.add(reminder)
            shown.value = null
        }
    )
}
