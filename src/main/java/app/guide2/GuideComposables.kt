package app.guide2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.tv.material3.Button
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.actions.AppContainer
import app.animation.OptionsDialog
import app.catalog2.CatalogStore
import app.catalog2.PlayRequest
import app.catalog2.Recording
import app.catalog2.Reminder
import app.database.CategoryEntity
import app.database.EpgEntity
import app.database.LiveChannelEntity
import app.core.QualityDetector
import app.theme.LocalAccentColor
import app.theme.MuiColors
import app.guide.ContentBuilder
import app.torrivel.api.RecordingAlarms
import coil.compose.AsyncImage
import com.dalvetix.tv.record.RecordReceiver
import com.dalvetix.tv.record.RecordService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch

/**
 * TimeRuler pads by this width plus the 4 dp spacer, so the time labels line up with the program
 * cells.
 */
val ChannelColumnWidth: Dp = 200.dp

val TimeFormat = SimpleDateFormat("HH:mm", Locale.FRANCE)

@Composable
fun DayStrip(
    selected: Long,
    horizontalPadding: Dp = 40.dp,
    modifier: Modifier = Modifier,
    onPick: (Long) -> Unit
) {
    val format = remember { SimpleDateFormat("EEE d", Locale.FRANCE) }
    val calendar = remember { Calendar.getInstance() }
    val now = System.currentTimeMillis()
    // time of day rounded down to the half hour, kept when another day is picked
    val timeOfDay = (now - startOfDay(calendar, now, 0)) / 1_800_000L * 1_800_000L
    val days = (-7..1).toList()
    // days.indexOf(0) is 7 and the 'now' chip comes first, so the strip opens scrolled to index 6,
    // with today as the third chip and two earlier days before it.
    val state = rememberLazyListState((days.indexOf(0) - 1).coerceAtLeast(0))
    LazyRow(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(start = horizontalPadding, end = 40.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        item {
            // Highlighted while the window shows the present, snapped down to the half hour
            val showsNow = selected <= now && now < selected + 10_800_000L
            DayPill("●  Maintenant", showsNow) { HalfHourSnapAction(onPick, now).invoke() }
        }
        items(days) { offset ->
            val day = startOfDay(calendar, now, offset)
            // The two values are compared as day starts, so any selected time within a day marks
            // that day.
            val isSelected = startOfDay(calendar, selected, 0) == day
            val label = when (offset) {
                -1 -> "Hier"
                0 -> "Aujourd'hui"
                1 -> "Demain"
                else -> format.format(Date(day)).replaceFirstChar { it.titlecaseChar() }
            }
            // past days open at 20:30, other days at the current half hour
            DayPill(label, isSelected) { ShiftedTimeAction(onPick, offset, day, timeOfDay).invoke() }
        }
    }
}

@Composable
private fun DayPill(label: String, isSelected: Boolean, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(6.dp)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (isSelected) LocalAccentColor.current else MuiColors.Surface,
            contentColor = Color.White,
            focusedContainerColor = Color.White,
            focusedContentColor = Color.Black
        )
    ) {
        Text(
            label,
            Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * The clone leaves the remembered calendar untouched. DAY_OF_YEAR rolls over months and years, and
 * midnight is set per day in the calendar's zone rather than by adding 86_400_000.
 */
fun startOfDay(calendar: Calendar, time: Long, dayOffset: Int): Long {
    val copy = calendar.clone() as Calendar
    copy.timeInMillis = time
    copy.add(Calendar.DAY_OF_YEAR, dayOffset)
    copy.set(Calendar.HOUR_OF_DAY, 0)
    copy.set(Calendar.MINUTE, 0)
    copy.set(Calendar.SECOND, 0)
    copy.set(Calendar.MILLISECOND, 0)
    return copy.timeInMillis
}

@Composable
fun ProgramDetails(selection: Pair<LiveChannelEntity, EpgEntity?>?, guideStatus: String?) {
    val fmt = remember { SimpleDateFormat("EEE d MMM · HH:mm", Locale.FRANCE) }
    val timeFmt = remember { SimpleDateFormat("HH:mm", Locale.FRANCE) }
    val accent = LocalAccentColor.current
    Row(
        Modifier.fillMaxWidth().height(150.dp).padding(horizontal = 40.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val channel = selection?.first
        Box(
            Modifier.size(150.dp, 94.dp).background(MuiColors.Surface, RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.Center
        ) {
            if (channel?.logo != null) {
                AsyncImage(
                    model = channel.logo,
                    contentDescription = null,
                    modifier = Modifier.padding(14.dp).fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            } else {
                Text("Guide TV", color = Color.White, style = MaterialTheme.typography.titleMedium)
            }
        }
        Spacer(Modifier.width(24.dp))
        Column(Modifier.weight(1f)) {
            val program = selection?.second
            val category = program?.category
            if (category != null) {
                Text(category.uppercase(Locale.ROOT), color = accent, style = MaterialTheme.typography.labelSmall)
            }
            // The fallback order is program title, then channel name, then the guide's download
            // status, then "Guide TV".
            val heading = program?.title ?: if (channel != null) channel.name else guideStatus ?: "Guide TV"
            Text(
                heading,
                color = Color.White,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.headlineSmall
            )
            if (program != null) {
                val start = program.start
                val stop = program.stop
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Minutes are truncated: 5_400_000 ms shows as 90 min.
                    val duration = stop - start
                    val channelPart = if (channel != null) " · " + channel.name else ""
                    Text(
                        fmt.format(Date(start)) + " – " + timeFmt.format(Date(stop)) + " · " + duration / 60000 + " min" + channelPart,
                        color = MuiColors.Muted,
                        style = MaterialTheme.typography.labelLarge
                    )
                    val now = System.currentTimeMillis()
                    if (start <= now && stop > now) {
                        Spacer(Modifier.width(12.dp))
                        // start <= now < stop here, so duration is positive and the division is
                        // never by zero.
                        val progress = ((now - start).toFloat() / duration).coerceIn(0f, 1f)
                        Box(
                            Modifier.width(120.dp).height(4.dp).background(Color(0x44FFFFFF), RoundedCornerShape(2.dp)),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            Box(Modifier.fillMaxWidth(progress).height(4.dp).background(accent, RoundedCornerShape(2.dp)))
                        }
                    }
                }
                val description = program.description
                if (description != null) {
                    Spacer(Modifier.height(4.dp))
                    Text(
                        description,
                        color = MuiColors.OnSurfaceVariant,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Spacer(Modifier.height(4.dp))
                val now = System.currentTimeMillis()
                val hint = when {
                    start <= now && stop > now -> "OK : regarder · appui long : plus d'options"
                    // Only archiveDays > 0 is checked here, the same rule ChannelGrid uses when a
                    // cell is clicked.
                    stop <= now && (channel?.archiveDays ?: 0) > 0 -> "OK : voir en replay"
                    stop <= now -> "Pas de replay sur cette chaîne"
                    else -> "À venir"
                }
                Text(hint, color = MuiColors.Muted, style = MaterialTheme.typography.labelSmall)
            }
        }
        val image = selection?.second?.icon
        if (image != null) {
            Spacer(Modifier.width(20.dp))
            Box(Modifier.size(240.dp, 135.dp), contentAlignment = Alignment.CenterStart) {
                AsyncImage(
                    model = image,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(10.dp)),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}

@Composable
fun programCell(
    title: String?,
    program: EpgEntity?,
    offsetMinutes: Int,
    durationMinutes: Int,
    minuteWidth: Dp,
    isLive: Boolean,
    canReplay: Boolean,
    accent: Color,
    focusRequester: FocusRequester?,
    onSelect: () -> Unit,
    onEdge: (Int) -> Unit,
    onFocused: () -> Unit,
    isFirst: Boolean = true,
    isLast: Boolean = true,
    onLongClick: (() -> Unit)? = null,
    requestFocus: Boolean,
    onFocusRequested: () -> Unit,
    subtitle: String? = null
) {
    // This requester belongs to the cell alone, so a cell can take focus even when it is not the
    // row's first cell.
    val ownRequester = remember { FocusRequester() }
    if (requestFocus) {
        // With the Unit key, the effect runs once when requestFocus turns true. onFocusRequested
        // lets the caller clear its hint so no other cell grabs focus afterwards.
        LaunchedEffect(Unit) {
            ownRequester.requestFocus()
            onFocusRequested()
        }
    }
    val modifier = Modifier
        .offset(x = minuteWidth * offsetMinutes)
        .width(minuteWidth * durationMinutes - 3.dp)
        .fillMaxHeight()
        .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
        .focusRequester(ownRequester)
        .onFocusChanged { if (it.isFocused) onFocused() }
        .onPreviewKeyEvent { event ->
            // leaving the first or last cell sideways is handed to the caller
            if (event.type != KeyEventType.KeyDown) {
                false
            } else if (event.key == Key.DirectionLeft && isFirst) {
                onEdge(-1)
                true
            } else if (event.key == Key.DirectionRight && isLast) {
                onEdge(1)
                true
            } else {
                false
            }
        }
    val shape = RoundedCornerShape(6.dp)
    val containerColor = if (isLive) Color(0xFF2B2B2B) else MuiColors.Surface
    val contentColor = if (program != null) {
        val now = System.currentTimeMillis()
        // An ended program that cannot be replayed is muted. Live and future programs stay white.
        if (program.stop <= now && !canReplay) MuiColors.Muted else Color.White
    } else {
        Color.White
    }
    Surface(
        onClick = onSelect,
        modifier = modifier,
        onLongClick = onLongClick,
        shape = ClickableSurfaceDefaults.shape(shape = shape),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = containerColor,
            contentColor = contentColor,
            focusedContainerColor = Color.White,
            focusedContentColor = Color.Black
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f)
    ) {
        Column(
            Modifier.fillMaxSize().padding(horizontal = 8.dp, vertical = 4.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (isLive) {
                    Box(Modifier.size(6.dp).background(accent, CircleShape))
                    Spacer(Modifier.width(4.dp))
                }
                Text(
                    title.orEmpty(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.labelLarge
                )
            }
            // A REC or reminder subtitle replaces the start–end time.
            val detail = subtitle
                ?: program?.let { TimeFormat.format(Date(it.start)) + " – " + TimeFormat.format(Date(it.stop)) }
            if (detail != null) {
                Text(detail, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}

@Composable
fun ChannelGrid(
    container: AppContainer,
    channels: List<LiveChannelEntity>,
    windowStart: Long,
    onWindow: (Long) -> Unit,
    onPlay: (PlayRequest) -> Unit,
    onFocus: (LiveChannelEntity, EpgEntity?) -> Unit,
    modifier: Modifier,
    minutes: Int = 180,
    channelWidth: Dp = ChannelColumnWidth,
    rowHeight: Dp = 50.dp,
    focusRequester: FocusRequester? = null,
    onFocusRequested: (() -> Unit)? = null,
    initialChannelId: Int? = null
) {
    val scope = rememberCoroutineScope()
    val epgVersion by container.liveTvRepository.refreshCountFlow.collectAsState()
    // 180 min × 60_000 gives a window of 10_800_000 ms, or three hours.
    val windowEnd = minutes * 60_000L + windowStart
    // channel id and focus hint: -1 first cell, 0 live cell, 1 last cell
    val focusTarget = remember { mutableStateOf(initialChannelId?.let { Pair(it, 0) }) }
    val selection = remember { mutableStateOf<Pair<LiveChannelEntity, EpgEntity>?>(null) }
    val reminders = container.catalogStore.reminders.collectAsState()
    val recordings = container.catalogStore.recordings.collectAsState()
    // Keyed on epgVersion too, so the schedule reloads after an EPG refresh as well as when the
    // channels or the window change.
    val schedule = produceState(emptyMap<Int, List<EpgEntity>>(), channels, windowStart, epgVersion) {
        value = channels.associate { channel ->
            channel.streamId to channel.epgId?.let {
                container.liveTvRepository.channelDao.findEpgInRange(listOf(it), windowStart, windowEnd)
            }.orEmpty()
        }
    }
    val focusedChannel = remember { mutableStateOf<LiveChannelEntity?>(null) }
    val showDays = remember { mutableStateOf(false) }
    BoxWithConstraints(modifier) {
        // This is the width left after the channel column and the 4 dp spacer, split per minute.
        // With 1000 dp available, (1000 − 200 − 4) / 180 ≈ 4.42 dp per minute.
        val minuteWidth = (maxWidth - channelWidth - 4.dp) / minutes
        // Media keys step a day back or forward
        val keys = RecordingKeyHandler(null, windowStart, onWindow, focusedChannel, focusTarget)
        Column(Modifier.onPreviewKeyEvent { keys.invoke(it) as Boolean }) {
            TimeRuler(windowStart, minutes, minuteWidth, channelWidth)
            LazyColumn(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                itemsIndexed(channels, key = { _, channel -> channel.streamId }) { index, channel ->
                    val target = focusTarget.value
                    ProgramRow(
                        channel = channel,
                        programs = schedule.value[channel.streamId].orEmpty(),
                        dayStart = windowStart,
                        dayEnd = windowEnd,
                        minutes = minutes,
                        minuteWidth = minuteWidth,
                        channelWidth = channelWidth,
                        rowHeight = rowHeight,
                        focusRequester = if (index == 0) focusRequester else null,
                        // An empty row (null program) or a live program plays the live stream. An
                        // ended program within the channel's archive plays the replay. Anything
                        // else opens the actions dialog.
                        onSelect = { program -> RecordingLoader(onPlay, selection, container, channel, scope, channels).invoke(program) },
                        onLongPress = { program -> selection.value = Pair(channel, program) },
                        // Leaving a row sideways moves the window an hour, within the guide's days,
                        // and focuses the cell at that edge.
                        onEdge = { direction ->
                            focusedChannel.value = channel
                            DateRangeSelector(channel, windowStart, onWindow, focusTarget).invoke(direction)
                        },
                        onFocus = { program ->
                            focusedChannel.value = channel
                            onFocus(channel, program)
                        },
                        focusHint = target?.takeIf { it.first == channel.streamId }?.second,
                        onFocusRequested = {
                            focusTarget.value = null
                            onFocusRequested?.invoke()
                        },
                        subtitleFor = { program ->
                            when {
                                // A matching recording takes precedence over a reminder for the
                                // subtitle.
                                recordings.value.any {
                                    CatalogStore.matches(it, channel.streamId, program.start, program.stop)
                                } -> "● REC"
                                reminders.value.any { it.streamId == channel.streamId && it.start == program.start } -> "Rappel"
                                else -> null
                            }
                        }
                    )
                }
            }
        }
    }
    val current = selection.value
    if (current != null) {
        val channel = current.first
        val program = current.second
        ProgramActions(
            container,
            channel,
            program,
            onWatch = {
                selection.value = null
                scope.launch(block = LiveJob(container, channels, channel, 0, onPlay))
            },
            onStartOver = {
                selection.value = null
                // live, from the minute the program began
                GuideTimeAction({ minutes: Int -> scope.launch(block = LiveJob(container, channels, channel, minutes, onPlay)) }, program, 3).invoke()
            },
            onReplay = {
                selection.value = null
                scope.launch(block = CatchupJob(container, channel, program, onPlay))
            },
            onDismiss = { selection.value = null },
            onPickDay = {
                focusedChannel.value = channel
                selection.value = null
                showDays.value = true
            }
        )
    }
    if (showDays.value) {
        val dayFormat = remember { SimpleDateFormat("EEEE d MMMM", Locale.FRANCE) }
        // This runs from tomorrow down to seven days ago, the same range as DayStrip.
        val options = (1 downTo -7).map { offset ->
            val label = when (offset) {
                -1 -> "Hier"
                0 -> "Aujourd'hui"
                1 -> "Demain"
                else -> dayFormat.format(Date(dayStartMillis(offset))).replaceFirstChar { it.titlecaseChar() }
            }
            Pair<String, () -> Unit>(label, { jumpToDay(offset, onWindow, focusedChannel, focusTarget) })
        }
        OptionsDialog("Aller au jour…", options, { showDays.value = false })
    }
}

fun jumpToDay(
    dayOffset: Int,
    onWindow: (Long) -> Unit,
    focusedChannel: MutableState<LiveChannelEntity?>,
    focusTarget: MutableState<Pair<Int, Int>?>
) {
    val now = System.currentTimeMillis()
    val start = dayStartMillis(dayOffset)
    // past days open at 20:30, other days at the current half hour
    ShiftedTimeAction(onWindow, dayOffset, start, (now - dayStartMillis(0)) / 1_800_000L * 1_800_000L).invoke()
    val channel = focusedChannel.value
    if (channel != null) {
        // Hint 0 asks the focused channel's row to focus its live cell, or its first cell when
        // nothing is live.
        focusTarget.value = Pair(channel.streamId, 0)
    }
}

@Composable
fun ProgramRow(
    channel: LiveChannelEntity,
    programs: List<EpgEntity>,
    dayStart: Long,
    dayEnd: Long,
    minutes: Int,
    minuteWidth: Dp,
    channelWidth: Dp,
    rowHeight: Dp,
    focusRequester: FocusRequester?,
    onSelect: (EpgEntity?) -> Unit,
    onLongPress: (EpgEntity) -> Unit,
    onEdge: (Int) -> Unit,
    onFocus: (EpgEntity?) -> Unit,
    focusHint: Int?,
    onFocusRequested: () -> Unit,
    subtitleFor: (EpgEntity) -> String?
) {
    val accent = LocalAccentColor.current
    val now = System.currentTimeMillis()
    // programs covering at least one minute of the window
    val visible = programs.filter { (min(it.stop, dayEnd) - max(it.start, dayStart)) / 60_000L >= 1L }
    // This falls back to 0 when no program is live, as on past or future days, so hint 0 then
    // focuses the first cell.
    val liveIndex = visible.indexOfFirst { it.start <= now && it.stop > now }.takeIf { it >= 0 } ?: 0
    Row(Modifier.height(rowHeight), verticalAlignment = Alignment.Top) {
        Box(
            Modifier
                .width(channelWidth)
                .fillMaxHeight()
                .background(MuiColors.Surface, RoundedCornerShape(8.dp))
                .padding(horizontal = 8.dp, vertical = 5.dp),
            contentAlignment = Alignment.Center
        ) {
            if (channel.logo != null) {
                AsyncImage(
                    model = channel.logo,
                    contentDescription = channel.name,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            } else {
                Text(
                    channel.name,
                    color = Color.White,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            if (QualityDetector.qualityScore(channel.title) >= 40) {
                Text(
                    "UHD",
                    Modifier
                        .align(Alignment.TopEnd)
                        .background(LocalAccentColor.current, RoundedCornerShape(3.dp))
                        .padding(horizontal = 3.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.labelSmall.copy(fontSize = 9.sp)
                )
            }
        }
        Spacer(Modifier.width(4.dp))
        Box(
            Modifier.fillMaxHeight().fillMaxWidth().clipToBounds(),
            contentAlignment = Alignment.CenterStart
        ) {
            // A single full-width cell keeps the row focusable and playable when the channel has
            // no listing. Any focus hint lands on it.
            if (programs.isEmpty()) {
                val live = dayStart <= now && now < dayEnd
                val label = if (live) channel.name + " — en direct" else "Pas de programme à cette heure"
                programCell(
                    title = label,
                    program = null,
                    offsetMinutes = 0,
                    durationMinutes = minutes,
                    minuteWidth = minuteWidth,
                    isLive = live,
                    canReplay = false,
                    accent = accent,
                    focusRequester = focusRequester,
                    onSelect = { onSelect(null) },
                    onEdge = onEdge,
                    onFocused = { onFocus(null) },
                    requestFocus = focusHint != null,
                    onFocusRequested = onFocusRequested
                )
            }
            visible.forEachIndexed { index, program ->
                val offset = ((max(program.start, dayStart) - dayStart) / 60_000L).toInt()
                val stop = program.stop
                val end = ((min(stop, dayEnd) - dayStart) / 60_000L).toInt()
                val isLive = program.start <= now && stop > now
                val canReplay = stop <= now && channel.archiveDays > 0
                // Hint 1 focuses the last cell, -1 the first cell and 0 the live cell.
                val requestFocus = (focusHint == 1 && index == visible.lastIndex) ||
                    (focusHint == -1 && index == 0) ||
                    (focusHint == 0 && index == liveIndex)
                programCell(
                    title = program.title,
                    program = program,
                    offsetMinutes = offset,
                    durationMinutes = end - offset,
                    minuteWidth = minuteWidth,
                    isLive = isLive,
                    canReplay = canReplay,
                    accent = accent,
                    focusRequester = if (index == 0) focusRequester else null,
                    onSelect = { onSelect(program) },
                    onEdge = onEdge,
                    onFocused = { onFocus(program) },
                    isFirst = index == 0,
                    isLast = index == visible.lastIndex,
                    onLongClick = { onLongPress(program) },
                    requestFocus = requestFocus,
                    onFocusRequested = onFocusRequested,
                    subtitle = subtitleFor(program)
                )
            }
        }
    }
}

@Composable
fun GuideScreen(
    container: AppContainer,
    initialCategoryId: String?,
    onPlay: (PlayRequest) -> Unit
) {
    val categories = container.database.primaryDao().observeCategories("live").collectAsState(initial = emptyList())
    // the guide's download status, shown as the heading until a programme is focused
    val guideStatus by container.liveTvRepository.guideStatus.collectAsState()
    val selectedCategory = rememberSaveable { mutableStateOf(initialCategoryId) }
    // This rounds down to a multiple of 30 min of epoch time, so 20:47 becomes 20:30.
    // rememberSaveable keeps the window across recreation.
    val windowStart = rememberSaveable { mutableLongStateOf(System.currentTimeMillis() / 1_800_000L * 1_800_000L) }
    val focused = remember { mutableStateOf<Pair<LiveChannelEntity, EpgEntity?>?>(null) }
    // The EPG refresh is started once each time the screen enters composition.
    LaunchedEffect(Unit) {
        container.contentRepository.refreshEpg()
    }
    val liveCategories = remember { mutableStateOf(emptyList<CategoryEntity>()) }
    LaunchedEffect(categories.value) {
        // Only categories with EPG data are offered, and the list is recomputed whenever the
        // category list emits.
        FilterNonBlankItems(categories, container, liveCategories)
    }
    // An explicit pick wins; otherwise the first category with EPG is used. No category gives an
    // empty grid.
    val categoryId = selectedCategory.value ?: liveCategories.value.firstOrNull()?.categoryId
    val channels by produceState(emptyList<LiveChannelEntity>(), categoryId) {
        value = if (categoryId == null) emptyList() else container.liveTvRepository.channelDao.findByCategory(categoryId)
    }
    Column(Modifier.fillMaxSize().background(MuiColors.Background).padding(top = 20.dp)) {
        ProgramDetails(focused.value, guideStatus)
        Spacer(Modifier.height(8.dp))
        LazyRow(
            contentPadding = PaddingValues(horizontal = 40.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(liveCategories.value) { category ->
                val isSelected = category.categoryId == categoryId
                Surface(
                    onClick = { selectedCategory.value = category.categoryId },
                    shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(6.dp)),
                    colors = ClickableSurfaceDefaults.colors(
                        containerColor = if (isSelected) LocalAccentColor.current else MuiColors.Surface,
                        contentColor = Color.White,
                        focusedContainerColor = Color.White,
                        focusedContentColor = Color.Black
                    )
                ) {
                    Text(
                        category.name,
                        Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
        }
        Spacer(Modifier.height(8.dp))
        DayStrip(windowStart.longValue, onPick = { windowStart.longValue = it })
        Spacer(Modifier.height(6.dp))
        ChannelGrid(
            container,
            channels,
            windowStart.longValue,
            onWindow = { windowStart.longValue = it },
            onPlay = onPlay,
            onFocus = { channel, program -> focused.value = Pair(channel, program) },
            modifier = Modifier.weight(1f).padding(start = 40.dp, end = 16.dp)
        )
        // The reminders and recordings set from the guide, under it
        RecordingsList(container, onPlay, Modifier.heightIn(max = 220.dp))
    }
}

@Composable
fun ProgramActions(
    container: AppContainer,
    channel: LiveChannelEntity,
    program: EpgEntity,
    onWatch: () -> Unit,
    onStartOver: () -> Unit,
    onReplay: () -> Unit,
    onDismiss: () -> Unit,
    onPickDay: () -> Unit
) {
    val context = LocalContext.current
    val now = System.currentTimeMillis()
    val dateFmt = remember { SimpleDateFormat("EEEE d MMMM · HH:mm", Locale.FRANCE) }
    val timeFmt = remember { SimpleDateFormat("HH:mm", Locale.FRANCE) }
    val focusRequester = remember { FocusRequester() }
    val recordOptions = remember { mutableStateOf(false) }
    val focusRequested = remember { mutableStateOf(false) }
    // Recording margins default to 2 min before and 5 min after, and both are shown before
    // confirming.
    val paddingBefore = remember { mutableStateOf(2) }
    val paddingAfter = remember { mutableStateOf(5) }
    val favoriteIds by container.catalogStore.profileItems.collectAsState()
    val reminders by container.catalogStore.reminders.collectAsState()
    val recordings by container.catalogStore.recordings.collectAsState()
    val start = program.start
    val stop = program.stop
    val isLive = start <= now && stop > now
    val ended = stop <= now
    // replay only within the channel's archive period
    val canReplay = ended && channel.archiveDays > 0 && start >= now - channel.archiveDays * 86_400_000L
    val hasReminder = reminders.any { it.streamId == channel.streamId && it.start == program.start }
    val recording = recordings.firstOrNull {
        CatalogStore.matches(it, channel.streamId, program.start, program.stop)
    }
    val isFavorite = favoriteIds.contains(channel.streamId)
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        LaunchedEffect(Unit) {
            // The flag is remembered outside the Dialog, so focus is requested only once even if
            // the dialog content is composed again.
            if (!focusRequested.value) {
                focusRequester.requestFocus()
                focusRequested.value = true
            }
        }
        Column(
            Modifier
                .width(560.dp)
                .background(MuiColors.Surface, RoundedCornerShape(16.dp))
                .padding(24.dp)
        ) {
            Text(
                program.title.orEmpty(),
                color = Color.White,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.headlineSmall
            )
            Text(
                channel.name + " · " + dateFmt.format(Date(start)) + " – " + timeFmt.format(Date(stop)),
                color = MuiColors.Muted,
                style = MaterialTheme.typography.labelLarge
            )
            val badges = listOfNotNull(
                if (isFavorite) "Favori" else null,
                if (hasReminder) "Rappel" else null,
                recording?.status
            )
            if (badges.isNotEmpty()) {
                Text(badges.joinToString(" · "), color = LocalAccentColor.current, style = MaterialTheme.typography.labelSmall)
            }
            Spacer(Modifier.height(16.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each branch attaches focusRequester to its first button, since requesting focus
                // needs an attached requester.
                if (isLive) {
                    Button(onClick = onWatch, modifier = Modifier.focusRequester(focusRequester)) { Text("Regarder") }
                    if (channel.archiveDays > 0) {
                        Button(onClick = onStartOver) { Text("Depuis le début") }
                    }
                } else if (canReplay) {
                    Button(onClick = onReplay, modifier = Modifier.focusRequester(focusRequester)) { Text("Voir en replay") }
                } else {
                    Button(onClick = onPickDay, modifier = Modifier.focusRequester(focusRequester)) { Text("Aller au jour…") }
                }
                // Recording is offered only for programs that have not ended. An existing match
                // can be cancelled instead.
                if (!ended) {
                    if (recording == null) {
                        Button(onClick = { recordOptions.value = !recordOptions.value }) { Text("Enregistrer") }
                    } else {
                        Button(onClick = {
                            cancelRecording(context, container, recording)
                            onDismiss()
                        }) { Text("Annuler l'enregistrement") }
                    }
                }
                // A program yet to start can be announced; the same button cancels the reminder.
                if (start > now) {
                    Button(onClick = {
                        container.catalogStore.add(Reminder(channel.streamId, channel.title, channel.logo, program.title, start, stop, 0))
                    }) { Text(if (hasReminder) "Annuler le rappel" else "⏰  Rappeler") }
                }
                // The else branch already shows this button, so it is added here only for live or
                // replayable programs.
                if (isLive || canReplay) {
                    Button(onClick = onPickDay) { Text("Aller au jour…") }
                }
            }
            if (recordOptions.value) {
                Spacer(Modifier.height(12.dp))
                Text(
                    "Marges : " + paddingBefore.value + " min avant · " + paddingAfter.value + " min après",
                    color = MuiColors.OnSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
                Spacer(Modifier.height(8.dp))
                Button(onClick = {
                    scheduleRecording(context, container, channel, program, paddingBefore.value, paddingAfter.value)
                    onDismiss()
                }) { Text("Confirmer") }
            }
        }
    }
}

@Composable
fun TimeRuler(dayStart: Long, minutes: Int, minuteWidth: Dp, channelWidth: Dp) {
    val fmt = remember { SimpleDateFormat("HH:mm", Locale.FRANCE) }
    Box(
        Modifier
            .padding(start = channelWidth + 4.dp)
            .height(26.dp)
            .fillMaxWidth()
            .clipToBounds(),
        contentAlignment = Alignment.CenterStart
    ) {
        // There is one label every 30 min: a 180 min window gives 6 labels, at minutes 0 through
        // 150.
        for (slot in 0 until minutes / 30) {
            Text(
                fmt.format(Date(slot * 1_800_000L + dayStart)),
                Modifier.offset(x = minuteWidth * (slot * 30)),
                color = MuiColors.Muted,
                style = MaterialTheme.typography.labelMedium
            )
        }
        val nowMinute = ((System.currentTimeMillis() - dayStart) / 60_000L).toInt()
        // The bound is inclusive, so the now marker still shows at the right edge of the window.
        if (nowMinute >= 0 && nowMinute <= minutes) {
            Box(
                Modifier
                    .offset(x = minuteWidth * nowMinute)
                    .width(2.dp)
                    .fillMaxHeight()
                    .background(LocalAccentColor.current)
            )
        }
    }
}

fun shiftDay(
    windowStart: Long,
    onWindow: (Long) -> Unit,
    focusedChannel: MutableState<LiveChannelEntity?>,
    focusTarget: MutableState<Pair<Int, Int>?>,
    delta: Int
) {
    // floor, not truncation, so a window before today's midnight counts as a past day. Yesterday
    // 20:30 is -3.5 h, which is -0.146 days, and floor gives -1.
    val current = floor((windowStart - dayStartMillis(0)).toDouble() / 86_400_000L).toInt()
    // Clamped to the same -7..1 range as the day strip and the day dialog; at either bound no jump
    // is made.
    val target = (delta + current).coerceIn(-7, 1)
    if (target != current) {
        jumpToDay(target, onWindow, focusedChannel, focusTarget)
    }
}

fun cancelRecording(context: Context, container: AppContainer, r: Recording) {
    val id = r.id
    // AlarmManager.cancel matches only an alarm with the same request code and receiver; extras
    // are not compared. The id hash and RecordReceiver must therefore be the same as when the
    // alarm was set.
    context.getSystemService(AlarmManager::class.java)!!.cancel(
        PendingIntent.getBroadcast(
            context,
            id.hashCode(),
            Intent(context, RecordReceiver::class.java).putExtra("id", id),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    )
    // The service is told to stop as well, because the recording may already be running, in which
    // case there is no alarm left to cancel.
    context.startService(Intent(context, RecordService::class.java).setAction("stop").putExtra("id", id))
    // A running recording is stopped through the repository; a recording that has not started yet
    // is just removed from the list.
    if (r.status == "recording") {
        container.catalogStore.stop(id) {}
    } else {
        container.catalogStore.remove(id)
    }
}

fun dayStartMillis(dayOffset: Int): Long {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_YEAR, dayOffset)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

fun scheduleRecording(
    context: Context,
    container: AppContainer,
    ch: LiveChannelEntity,
    p: EpgEntity,
    paddingBeforeMinutes: Int,
    paddingAfterMinutes: Int
) {
    val now = System.currentTimeMillis()
    val programStop = p.stop
    val isPastProgram = programStop <= now
    val programStart = p.start
    // With 2 min before and 5 min after, a 21:00–22:30 program records from 20:58 to 22:35.
    val start = programStart - paddingBeforeMinutes * 60_000L
    // an already finished program gets at most two extra minutes
    val stop = (if (isPastProgram) min(paddingAfterMinutes, 2) else paddingAfterMinutes) * 60_000L + programStop
    val stamp = SimpleDateFormat("yyyy-MM-dd_HH'h'mm", Locale.FRANCE).format(Date(programStart))
    val label = p.title + "_" + ch.name
    // Each run of characters that are neither letters nor digits becomes one "_", and the name is
    // cut to 60 characters.
    val safeName = Regex("[^\\p{L}\\p{N}]+").replace(label, "_").take(60)
    // The id depends only on channel and start, so the same program always maps to the same id and
    // alarm request code.
    val id = "${ch.streamId}-$programStart"
    val appContext = container.catalogStore.context
    // If external storage is unavailable, getExternalFilesDir returns null and internal storage is
    // used.
    val dir = appContext.getExternalFilesDir("recordings") ?: appContext.filesDir.resolve("recordings")
    dir.mkdirs()
    val path = dir.resolve(safeName + "_" + stamp + ".ts").path
    val recording = Recording(
        id,
        ch.streamId,
        ch.name,
        ch.logo,
        p.title,
        start,
        stop,
        path,
        "scheduled",
        0L,
        null,
        0
    )
    val repository = container.catalogStore
    // The saved copy takes the repository's current profile as its mode.
    repository.save(repository.recordings.value + recording.copy(mode = repository.selectedProfile.value))
    RecordingAlarms.scheduleRecording(context, recording)
}
