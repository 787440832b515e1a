/*
 * Shows one channel's past programmes for replay, grouped under day headers. itemScreen loads the
 * channel by id, then loads its programmes whenever the loaded channel changes, passing the
 * channel State itself to NowNextLoader. The list is built in a single pass that inserts a header
 * whenever the formatted day changes. Each ProgramItem hands the channel State, the programme and
 * play to LatestValueProcessor in a coroutine launched on click.
 */
package app.guide2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.actions.AppContainer
import app.catalog2.PlayRequest
import app.database.EpgEntity
import app.database.LiveChannelEntity
import app.theme.AppColors
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

// Route "replay/{id}": the programmes of channel [id] that ended within its archive, newest first
// and under a header per day, each played from the archive (ContentBuilder.loadReplay).

@Composable
fun itemScreen(container: AppContainer, id: Int, play: (PlayRequest) -> Unit) {
    // Keyed on the id; it stays null until StateValueLoader sets it.
    val channel = produceState<LiveChannelEntity?>(null, id) { StateValueLoader(container, id).load(this) }
    // Keyed on the loaded channel, so the programmes load again once the channel arrives.
    val programs = produceState(emptyList<EpgEntity>(), channel.value) { NowNextLoader(channel, container).load(this) }
    val dayFormat = remember { SimpleDateFormat("EEEE d MMMM", Locale.FRANCE) }
    val timeFormat = remember { SimpleDateFormat("HH:mm", Locale.FRANCE) }
    Column(Modifier.fillMaxSize().background(AppColors.background).padding(48.dp)) {
        // Nothing, not even the title, is drawn until the channel is known.
        val current = channel.value ?: return@Column
        Text("Replay · " + current.name, color = Color.White, style = MaterialTheme.typography.headlineSmall)
        if (programs.value.isEmpty()) {
            // The message depends on the channel's archive length: with zero archive days the
            // channel has no replay at all.
            Text(if (current.archiveDays > 0) "Aucun programme en replay" else "Pas de replay pour cette chaîne",
                Modifier.padding(top = 16.dp), color = AppColors.textSecondary)
        }
        LazyColumn(Modifier.padding(top = 16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // Reset each time the list content is rebuilt, so headers depend only on the order of
            // the programmes.
            var day = ""
            for (program in programs.value) {
                // Capitalized with the French locale, since French weekday names come in
                // lowercase.
                val label = dayFormat.format(Date(program.start)).replaceFirstChar { it.titlecase(Locale.FRANCE) }
                // A header whenever the day changes; the programmes come ordered by start.
                if (label != day) {
                    day = label
                    // Header keys are strings starting with "d", while programme keys are the
                    // programme ids.
                    item("d$label") {
                        Text(label, Modifier.padding(top = 12.dp, bottom = 4.dp), color = AppColors.textSecondary,
                            style = MaterialTheme.typography.titleSmall)
                    }
                }
                // The channel is passed as a State so the click reads its value at that moment.
                item(program.id) { ProgramItem(container, channel, program, play, timeFormat) }
            }
        }
    }
}

/** One past programme: its times and title; OK plays it from the archive. */
@Composable
fun ProgramItem(container: AppContainer, channel: State<LiveChannelEntity?>, program: EpgEntity, play: (PlayRequest) -> Unit, timeFormat: SimpleDateFormat) {
    // Tied to this row: leaving the composition cancels a launched playback lookup.
    val scope = rememberCoroutineScope()
    Surface(
        onClick = { scope.launch { LatestValueProcessor(channel, container, program, play) } },
        modifier = Modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(8.dp)),
        colors = ClickableSurfaceDefaults.colors(containerColor = AppColors.surface, focusedContainerColor = Color(0xFF3A3A46)),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
    ) {
        Row(Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
            // A fixed 140 dp column keeps the titles aligned from row to row.
            Text(timeFormat.format(Date(program.start)) + " – " + timeFormat.format(Date(program.stop)), Modifier.width(140.dp),
                color = AppColors.textSecondary)
            Column {
                Text(program.title, color = Color.White, maxLines = 1, overflow = TextOverflow.Ellipsis)
                program.description?.let {
                    Text(it, color = AppColors.textSecondary, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
