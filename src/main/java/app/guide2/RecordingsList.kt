/*
 * Builds a single scrolling list from two StateFlows of the catalogue store: reminders first, then
 * recordings. Each row is drawn by IconLabel, which takes the title, an image URL, a details line,
 * a right-hand hint and the click handlers. Clicking a reminder passes it back to
 * catalogStore.add, while clicking a recording goes through RecordingAction, which shares the
 * selected state with the long press. Dates use one French formatter remembered for the
 * composition.
 */
package app.guide2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.actions.AppContainer
import app.catalog2.PlayRequest
import app.catalog2.Recording
import app.theme.LocalAccentColor
import app.theme.MuiColors
import coil.compose.AsyncImage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The reminders ("RAPPELS") then the recordings ("ENREGISTREMENTS"), each under its header when it
 * has rows. A reminder row cancels the reminder; a recording with bytes plays its file through
 * [onPlay], another one becomes the selection.
 */
@Composable
fun RecordingsList(container: AppContainer, onPlay: (PlayRequest) -> Unit, modifier: Modifier = Modifier) {
    val reminders by container.catalogStore.reminders.collectAsState()
    val recordings by container.catalogStore.recordings.collectAsState()
    // French long form with weekday and month; date() then capitalizes the first letter, since
    // French day names are lowercase.
    val format = remember { SimpleDateFormat("EEEE d MMMM · HH:mm", Locale.FRANCE) }
    // Shared by the long press, which sets it, and RecordingAction, which receives it on click.
    val selected = remember { mutableStateOf<Recording?>(null) }
    fun date(time: Long) = format.format(Date(time)).replaceFirstChar { it.titlecaseChar() }
    LazyColumn(
        modifier,
        contentPadding = PaddingValues(horizontal = 40.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // The header is added only when there are reminders, so an empty section leaves no title
        // behind.
        if (reminders.isNotEmpty()) {
            item(key = "rh") { ListHeader("RAPPELS") }
        }
        // The "r:" and "e:" prefixes and the "rh" / "eh" header keys keep keys unique across both
        // sections.
        items(reminders, key = { "r:" + it.key() }) { reminder ->
            // Setting the same programme again cancels its reminder.
            IconLabel(reminder.title, reminder.logo, date(reminder.start) + " · " + reminder.channel, "Annuler",
                { container.catalogStore.add(reminder) }, null)
        }
        if (recordings.isNotEmpty()) {
            item(key = "eh") { ListHeader("ENREGISTREMENTS", Modifier.padding(top = 8.dp)) }
        }
        items(recordings, key = { "e:" + it.id }) { recording ->
            // Sizes in whole megabytes; a scheduled recording shows none.
            val size = if (recording.fileSizeBytes > 0) " · " + recording.fileSizeBytes / 1_048_576 + " Mo" else ""
            // Every status other than the three named ones shows "Échec", followed by the error in
            // parentheses when one is present.
            val status = when (recording.status) {
                "recording" -> "● En cours$size"
                "done" -> "Terminé$size"
                "scheduled" -> "Programmé"
                else -> "Échec" + (recording.error?.let { " ($it)" } ?: "")
            }
            // The start is shown without the two minutes of margin.
            IconLabel(recording.title, recording.channelIcon, date(recording.start + 120_000L) + " · " + recording.channelName, status,
                { RecordingAction(recording, onPlay, selected, 0).invoke() }, { selected.value = recording })
        }
    }
}

/**
 * Section title in the accent colour at label size.
 */
@Composable
private fun ListHeader(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier, color = LocalAccentColor.current, style = MaterialTheme.typography.labelLarge)
}

/** One row: the image, the title over its details, and on the right the status or action. */
@Composable
fun IconLabel(
    title: String,
    icon: String?,
    details: String,
    hint: String,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)?
) {
    // A focused row inverts to a white background with black text; the long press is absent when
    // onLongClick is null.
    Surface(
        onClick = onClick,
        onLongClick = onLongClick,
        modifier = Modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(8.dp)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = MuiColors.Surface,
            contentColor = Color.White,
            focusedContainerColor = Color.White,
            focusedContentColor = Color.Black
        )
    ) {
        Row(Modifier.padding(horizontal = 14.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Without an image neither the picture nor its spacer is drawn, so the text starts at
            // the row's edge.
            if (icon != null) {
                AsyncImage(model = icon, contentDescription = null, modifier = Modifier.size(64.dp, 36.dp), contentScale = ContentScale.Fit)
                Spacer(Modifier.width(14.dp))
            }
            // Weight 1 gives the texts the remaining width, pushing the hint to the right edge;
            // long titles end in an ellipsis.
            Column(Modifier.weight(1f)) {
                Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleSmall)
                Text(details, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelMedium)
            }
            Text(hint, style = MaterialTheme.typography.labelMedium)
        }
    }
}
