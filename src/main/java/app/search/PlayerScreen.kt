/*
 * Plays requests on the TV. playRequestScreen keeps the playing request in a state shared with
 * episodeNavigator and the replay buttons, and wraps each request in key so each one gets its own
 * remembered PlayerController. PlayerScreen collects the controller's state and the player
 * preferences, decides whether the end panel shows, and runs effects for lifecycle,
 * keep-screen-on, the end of playback, focus, the overlay and the auto-next countdown. One key
 * handler on the focusable root box sees keys before its children, and seekHold turns held left
 * and right presses into a pending seek target.
 */
package app.search

import android.app.Activity
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.activity.compose.BackHandler
import app.actions.AppContainer
import app.actions.SettingsTransform
import app.catalog2.PlayRequest
import app.catalog2.PlayerPrefs
import app.database.EpgEntity
import app.database.LiveChannelEntity
import app.episodes.ui.CacheClearCoroutine
import app.guide2.DisposableAction
import app.guide2.LayoutFactory
import app.guide2.LifecycleForwarder
import app.movies.ui.formatDuration
import app.player2.PlayerAction
import app.player2.PlayerBackend
import app.player2.PlayerController
import app.player2.RereadTracksJob
import app.player2.PlayerUiState
import app.player2.TrackOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The next episode that the end of an episode offers (episodeNavigator): its label, its image, what plays it. */
class NextEpisodeCard(val label: String, val artwork: String?, val onPlaying: () -> Unit)

/**
 * Route "player": plays [request] (the pending request, read once by the route), then the requests
 * that take its place, the next episode or another programme of a replay. Each request gets its own
 * controller; the one it replaces is released with its screen.
 */
@Composable
fun playRequestScreen(container: AppContainer, request: PlayRequest, onBack: () -> Unit, onMultiview: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    /**
     * The request now playing, remembered once from the route's request; episodeNavigator and
     * every ReplayAction receive this same state, and key(playing) below follows its value.
     */
    val selection = remember { mutableStateOf(request) }
    val playing = selection.value
    /**
     * Keyed on playing, so the producer restarts for each request and the card is null until it
     * sets one.
     */
    val next by produceState<NextEpisodeCard?>(null, playing) { episodeNavigator(container, selection, scope) }
    // A replay's neighbours in the guide: its channel, the programme before it and the one after it.
    val replays by produceState<Triple<LiveChannelEntity, EpgEntity?, EpgEntity?>?>(null, playing) {
        // Only a replay has guide neighbours; for any other kind the value stays null, so ends is
        // empty.
        if (playing.kind != "replay") return@produceState
        val dao = container.liveTvRepository.channelDao
        // Each failed lookup, an unknown stream or a channel with no guide id, stops the producer
        // and leaves the value null.
        val channel = dao.findByStreamId(playing.contentId) ?: return@produceState
        val guideId = dao.getEpgMap()[channel.streamId] ?: return@produceState
        // epgAt is asked just before the replay starts (replayStart - 1) and at replayStop; either
        // answer may be null, and that end button is then dropped.
        value = Triple(channel, dao.epgAt(guideId, playing.replayStart - 1), dao.epgAt(guideId, playing.replayStop))
    }
    /**
     * listOfNotNull keeps only the neighbours that exist, the previous programme first; replays!!
     * is reached only inside a let on one of its non-null components.
     */
    val ends = listOfNotNull(
        replays?.second?.let { "◀  ${it.title}" to ReplayAction(it, scope, container, replays!!.first, selection, 0) },
        replays?.third?.let { "${it.title}  ▶" to ReplayAction(it, scope, container, replays!!.first, selection, 1) },
    )
    /**
     * Each request gets its own composition group, so remember builds a new PlayerController when
     * the request changes, and the old group's remembered values and effects are disposed.
     */
    key(playing) {
        val controller = remember { PlayerController(context, container, playing) }
        PlayerScreen(container, playing, controller, onBack, onMultiview, next, ends)
    }
}

/**
 * The player of one request: the engine's video, the overlay (title, progress, buffer, notice and
 * error), the track panel, the keys, keep-screen-on, and at the end the next-episode card or the
 * replay's neighbours ([ends]); with none of them the end of playback leaves the player.
 */
@Composable
fun PlayerScreen(
    container: AppContainer,
    request: PlayRequest,
    controller: PlayerController,
    onBack: () -> Unit,
    onMultiview: () -> Unit,
    next: NextEpisodeCard?,
    ends: List<Pair<String, () -> Any?>>,
) {
    // Every new controller state recomposes the screen; the effects below are keyed on its fields.
    val ui by controller.state.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val prefs = (container.playerSettings.second as StateFlow<PlayerPrefs>).collectAsState()
    // Screen-local state shared by the key handler and the effects: the overlay starts shown, and
    // the panel, pending seek and dismissal start empty.
    val overlay = remember { mutableStateOf(true) }
    val swallowOkUp = remember { mutableStateOf(false) }
    val locked = remember { mutableStateOf(false) }
    val menu = remember { mutableStateOf<TrackCategory?>(null) }
    val cardDismissed = remember { mutableStateOf(false) }
    val seekTarget = remember { mutableStateOf<Long?>(null) }
    val lastSeek = remember { mutableLongStateOf(-1L) }
    // seekHold takes lastKey as the time of the key rather than reading the clock, so this value
    // is its notion of now.
    val lastKey = remember { mutableLongStateOf(System.currentTimeMillis()) }
    val holdStart = remember { mutableLongStateOf(0L) }
    val holdSteps = remember { mutableLongStateOf(0L) }
    val countdown = remember { mutableIntStateOf(0) }
    val rootFocus = remember { FocusRequester() }
    val overlayFocus = remember { FocusRequester() }
    val errorFocus = remember { FocusRequester() }
    val endFocus = remember { FocusRequester() }
    // The step setting is in seconds: 10 gives 10 000 ms, and 0 hides the -/+ buttons of the
    // overlay.
    val stepMs = prefs.value.seekStepSec * 1000L

    // With a one-hour duration (3 600 000 ms) and upNextLeadSec 30, this turns true from position
    // 3 570 000; an unknown duration of zero never counts as credits.
    val inCredits = ui.durationMs > 0 && ui.durationMs - ui.positionMs <= prefs.value.upNextLeadSec * 1000L
    // autoNextCountdown sets cardDismissed back to false when it starts, so a card dismissed
    // during the credits shows again once playback ends with auto-next on.
    val card = next?.takeIf { !cardDismissed.value && (ui.ended || inCredits) }
    // The card wins over the replay neighbours; without either, no end panel shows.
    val endPanel = card != null || (ui.ended && ends.isNotEmpty())

    // The video: a FrameLayout that the controller's engine draws into, started and stopped with
    // the screen's lifecycle, released with the screen.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The block must return a DisposableEffectResult, which DisposableAction is; its dispose runs
    // when the controller or lifecycle changes or the screen leaves composition.
    DisposableEffect(controller, lifecycle) {
        val forwarder = LifecycleForwarder(controller, 0)
        lifecycle.addObserver(forwarder)
        DisposableAction(lifecycle, forwarder, { _: Any? -> }, controller)
    }
    // Keep the screen on only while playing.
    val context = LocalContext.current
    // Keyed on ui.playing: each change first runs onDispose, clearing the flag, then adds it again
    // only when playing. A context that is not an Activity gives no window and changes nothing.
    DisposableEffect(ui.playing) {
        val window = (context as? Activity)?.window
        if (ui.playing) window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose { window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
    }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(ui.ended, endPanel, block = PlayerHideEffect(ui, endPanel, onBack, null) as suspend CoroutineScope.() -> Unit)
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(endPanel, ui.error, overlay.value, menu.value,
        block = SeekRepeatEffect(endPanel, ui, endFocus, errorFocus, overlay, menu, overlayFocus, rootFocus, null)
            as suspend CoroutineScope.() -> Unit)
    // lastKey is a key, so each new key time cancels this effect and starts it again.
    LaunchedEffect(overlay.value, lastKey.longValue, ui.playing, menu.value) { delayedFlagReset(ui, overlay, menu) }
    // With ended false or auto-next off, autoNextCountdown returns at once; playback leaving the
    // ended state cancels a running countdown before it calls onPlaying.
    LaunchedEffect(ui.ended, next) {
        autoNextCountdown(ui.ended && prefs.value.autoNext, container, next, cardDismissed, countdown, endFocus)
    }
    BackHandler(onBack = onBack)

    // Built again on every recomposition, so the handler always sees the current state;
    // onPreviewKeyEvent runs it before the progress bar's and setting rows' own onKeyEvent, and a
    // true result stops the key there.
    val keys = PlayerKeyHandler(endPanel, controller, 0L, null, ui, stepMs, null, swallowOkUp, seekTarget, lastSeek,
        cardDismissed, menu, overlay, lastKey, locked, holdStart, holdSteps)
    // The root box can take focus through rootFocus, so keys still arrive when no button has
    // focus.
    Box(
        Modifier.fillMaxSize().background(Color.Black)
            .onPreviewKeyEvent { keys.invoke(it) as Boolean }
            .focusRequester(rootFocus).focusable(),
    ) {
        // The factory runs once per AndroidView; the engine draws into the FrameLayout that
        // LayoutFactory builds.
        AndroidView(factory = { LayoutFactory(controller, 0).invoke(it) as FrameLayout }, modifier = Modifier.fillMaxSize())
        // The spinner is hidden while the error box is shown.
        if (ui.buffering && ui.error == null) {
            CircularProgressIndicator(Modifier.align(Alignment.Center), color = Color.White)
        }
        ui.notice?.let { notice ->
            Text(notice, Modifier.align(Alignment.TopCenter).padding(24.dp)
                .background(Color(0xCC000000), RoundedCornerShape(8.dp)).padding(12.dp), color = Color.White)
        }
        val retry = { controller.reload() }
        // onSeekTo turns an absolute target into a relative seek: a target of 60 000 at position
        // 45 000 seeks by +15 000.
        val menuState = TrackMenuState({ controller.togglePlayback() }, retry, onMultiview, { target: Any? ->
            controller.seekBy((target as Long) - ui.positionMs)
        })
        // The overlay gives way to the error box, so the error buttons are the only controls on
        // screen.
        if (overlay.value && ui.error == null) {
            playerOverlay(request, ui, overlayFocus, seekTarget.value, stepMs, menu, menuState,
                SeekHoldFunction(ui, stepMs, holdStart, holdSteps, seekTarget, lastSeek, lastKey), Modifier.align(Alignment.BottomCenter))
        }
        ui.error?.let { error ->
            Column(Modifier.align(Alignment.Center).background(Color(0xEE22222A), RoundedCornerShape(12.dp)).padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally) {
                Text("Lecture impossible", color = Color.White, style = MaterialTheme.typography.titleLarge)
                Text(error, color = Color.LightGray)
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    PlayerButton("Réessayer", Modifier.focusRequester(errorFocus)) { menuState.onRetry.invoke() }
                    PlayerButton("Retour") { onBack() }
                }
            }
        }
        // A non-null category opens the panel on that tab; setting menu to null closes it.
        menu.value?.let {
            TrackPanel(menu, controller, ui, container, prefs, Modifier.align(Alignment.CenterEnd))
        }
        // The countdown text appears only when playback has ended with auto-next on, not during
        // the credits.
        if (card != null) {
            NextEpisode(card, ui.ended && prefs.value.autoNext, countdown.intValue, endFocus, Modifier.align(Alignment.BottomEnd))
        } else if (ui.ended && ends.isNotEmpty()) {
            Column(Modifier.align(Alignment.BottomEnd).padding(48.dp)) {
                Text("Autres programmes", color = Color.White)
                // Only the first end button gets endFocus, so a focus request lands on the
                // previous programme when there is one.
                ends.forEachIndexed { i, (label, action) ->
                    PlayerButton(label, if (i == 0) Modifier.focusRequester(endFocus) else Modifier) { action() }
                }
            }
        }
    }
}

/** Title, time, progress with the buffer ahead and the pending seek, and the buttons of the overlay. */
@Composable
fun playerOverlay(
    request: PlayRequest,
    ui: PlayerUiState,
    focus: FocusRequester,
    seekTarget: Long?,
    stepMs: Long,
    menu: MutableState<TrackCategory?>,
    actions: TrackMenuState,
    seekHold: SeekHoldFunction,
    modifier: Modifier,
) {
    Column(
        modifier.fillMaxWidth().background(Color(0xB3000000)).padding(horizontal = 48.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(request.title, color = Color.White, style = MaterialTheme.typography.headlineSmall)
        request.subtitle?.let { Text(it, color = Color.LightGray) }
        // Live streams and unknown durations get no bar and no time, only the buttons.
        if (!request.live && ui.durationMs > 0) {
            // The pending seek target wins over the position, so the bar and the time follow a
            // held key before the seek is made.
            val shown = seekTarget ?: ui.positionMs
            val duration = ui.durationMs.toFloat()
            var focused by remember { mutableStateOf(false) }
            // Left and right on the bar move the pending seek, which the key's release commits.
            Box(Modifier.fillMaxWidth().height(8.dp).onFocusChanged { focused = it.isFocused }
                .onKeyEvent {
                    val direction = when (it.nativeKeyEvent.keyCode) {
                        android.view.KeyEvent.KEYCODE_DPAD_LEFT -> -1
                        android.view.KeyEvent.KEYCODE_DPAD_RIGHT -> 1
                        else -> 0
                    }
                    // seekHold runs only on key down, but the block returns true for left and
                    // right on both down and up, so those keys never move focus off the bar.
                    if (direction != 0 && it.type == KeyEventType.KeyDown) seekHold.invoke(direction, it.nativeKeyEvent.repeatCount)
                    direction != 0
                }.focusable()
            ) {
                // Two bars share one box: the grey one ends at the position plus the buffer, and
                // the coloured one drawn over it ends at the position; with shown 30 000,
                // bufferedMs 10 000 and duration 100 000 they reach 0.4 and 0.3.
                LinearProgressIndicator(
                    progress = { ((shown + ui.bufferedMs) / duration).coerceIn(0f, 1f) },
                    Modifier.fillMaxSize(), color = Color.Gray, trackColor = Color.DarkGray,
                )
                LinearProgressIndicator(
                    progress = { (shown / duration).coerceIn(0f, 1f) },
                    Modifier.fillMaxSize(), color = if (focused) Color.White else Color(0xFFE50914), trackColor = Color.Transparent,
                )
            }
            Text("${formatDuration(shown)} / ${formatDuration(ui.durationMs)}", color = Color.White)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            PlayerButton(if (ui.playing) "Pause" else "Lecture", Modifier.focusRequester(focus)) { actions.onToggle.invoke() }
            if (!request.live && stepMs > 0) {
                // The backward jump stops at zero; the labels show the step in whole seconds, such
                // as -10 s.
                PlayerButton("-${stepMs / 1000} s") { actions.onSeekTo.invoke(maxOf(0L, ui.positionMs - stepMs)) }
                PlayerButton("+${stepMs / 1000} s") { actions.onSeekTo.invoke(ui.positionMs + stepMs) }
            }
            // The panel always opens on the audio tab.
            PlayerButton("Pistes et réglages") { menu.value = TrackCategory.AUDIO }
            if (request.live) PlayerButton("Multi-écran") { actions.onMultiview.invoke() }
        }
    }
}

/** The panel of a category: its tabs on the left, its list on the right. */
@Composable
fun TrackPanel(
    menu: MutableState<TrackCategory?>,
    controller: PlayerController,
    ui: PlayerUiState,
    container: AppContainer,
    prefs: State<PlayerPrefs>,
    modifier: Modifier,
) {
    // A closed panel draws nothing.
    val category = menu.value ?: return
    val engine = controller.engine
    // Read again at each track change (tracksVersion) and after a change of engine.
    val audio = remember(ui.tracksVersion, ui.engine, engine) { (engine?.audioTracks ?: emptyList<Any>()).filterIsInstance<TrackOption>() }
    val subtitles = remember(ui.tracksVersion, ui.engine, engine) { (engine?.subtitleTracks ?: emptyList<Any>()).filterIsInstance<TrackOption>() }
    val firstTab = remember { FocusRequester() }
    val close = { menu.value = null }
    // The tabs must stay in the order of TrackCategory.values(), because the highlight below
    // matches them by index; a tab's second line is the selected track, or the engine's label for
    // the info tab.
    val tabs = listOf(
        TrackTabItem(TrackCategory.AUDIO.label, audio.firstOrNull { it.selected }?.label) { menu.value = TrackCategory.AUDIO },
        TrackTabItem(TrackCategory.SUBS.label, subtitles.firstOrNull { it.selected }?.label ?: "Désactivés") { menu.value = TrackCategory.SUBS },
        TrackTabItem(TrackCategory.SETTINGS.label, null) { menu.value = TrackCategory.SETTINGS },
        TrackTabItem(TrackCategory.INFO.label, ui.engine.label) { menu.value = TrackCategory.INFO },
    )
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = CacheClearCoroutine(firstTab, null) as suspend CoroutineScope.() -> Unit)
    Row(modifier.fillMaxHeight().width(720.dp).background(Color(0xF016161C)).padding(24.dp)) {
        Column(Modifier.width(220.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            tabs.forEachIndexed { i, tab ->
                val selected = TrackCategory.values()[i] == category
                // Only the first tab carries firstTab, the requester handed to the effect above.
                Column(Modifier.fillMaxWidth().then(if (i == 0) Modifier.focusRequester(firstTab) else Modifier)
                    .background(if (selected) Color(0xFF33333D) else Color.Transparent, RoundedCornerShape(8.dp))
                    .clickable { tab.onClick.invoke() }.padding(10.dp)) {
                    Text(tab.label, color = Color.White)
                    tab.subtitle?.let { Text(it, color = Color.LightGray, style = MaterialTheme.typography.bodySmall) }
                }
            }
        }
        Column(Modifier.weight(1f).padding(start = 16.dp).verticalScroll(rememberScrollState())) {
            when (category) {
                TrackCategory.AUDIO -> {
                    // key(it.id) keeps each row's state tied to its track when the list is read
                    // again.
                    audio.forEach { key(it.id) { TrackRow(it) { ItemSelectAction(controller, it, close, 1).invoke() } } }
                    HelpText("Québec / France : doublage québécois ou français.  ·  Audiodescription : une voix décrit l'image.")
                }
                TrackCategory.SUBS -> {
                    // The "off" row comes first; it is selected while no subtitle track is.
                    TrackRow(TrackOption("off", "Désactivés", null, subtitles.none { it.selected })) {
                        controller.engine?.selectSubtitleTrack(null)
                        // The track list is read again in the controller's scope, not the panel's,
                        // so the close on the next line does not cancel it.
                        controller.scope.launch { RereadTracksJob(controller).invoke(this) }
                        close()
                    }
                    subtitles.forEach { key(it.id) { TrackRow(it) { ItemSelectAction(controller, it, close, 0).invoke() } } }
                    HelpText("Forcés : seulement les passages en langue étrangère.  ·  Malentendants (SDH) : dialogues + bruitages et noms des personnes qui parlent.")
                }
                TrackCategory.SETTINGS -> SettingsRows(container, controller, ui, prefs)
                // Each info row is a label column 160 dp wide and its value.
                TrackCategory.INFO -> infoRows(ui, prefs.value).forEach { (label, value) ->
                    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
                        Text(label, Modifier.width(160.dp), color = Color.LightGray)
                        Text(value, color = Color.White)
                    }
                }
            }
        }
    }
}

/** The settings of the player's panel: delays, version, engine, buffer, digital sound. */
@Composable
private fun SettingsRows(container: AppContainer, controller: PlayerController, ui: PlayerUiState, prefs: State<PlayerPrefs>) {
    Column {
        // Live and replay use their own audio delay.
        val delay = if (controller.isLiveOrReplay()) prefs.value.audioDelayLiveMs else prefs.value.audioDelayMs
        val request = controller.request
        // Live and replay requests get the longer title, matching the separate delay chosen above.
        val title = if (!request.live && request.kind != "replay") "Décalage du son" else "Décalage du son (direct / replay)"
        @Suppress("UNCHECKED_CAST")
        SettingRow(title, formatOffset(delay), PlayerAction(controller, delay, 1) as (Int) -> Any?)
        // Negative subtitle delays only work with VLC.
        val minimum = if (ui.engine == PlayerBackend.VLC) -10_000 else 0
        @Suppress("UNCHECKED_CAST")
        SettingRow("Décalage des sous-titres", formatOffset(prefs.value.subtitleDelayMs),
            SubtitleDelayStepAction(controller, minimum, prefs) as (Int) -> Any?)
        HelpText("Décalage sous-titres négatif : VLC uniquement.")
        // The Version row appears only with more than one source; sourceIndex counts from zero, so
        // index 1 of 2 shows "2 / 2".
        if (ui.sourceCount > 1) {
            SettingRow("Version", "${ui.sourceIndex + 1} / ${ui.sourceCount}", onClick = { controller.nextSource() })
        }
        // The toggle goes to VLC from ExoPlayer and to ExoPlayer from any other engine.
        val other = if (ui.engine == PlayerBackend.EXO) PlayerBackend.VLC else PlayerBackend.EXO
        SettingRow("Moteur de lecture", ui.engine.label, onClick = ToggleAction(controller, other, 1))
        // Left and right save the buffer step and then reload the controller, so playback restarts
        // with the new buffer.
        SettingRow("Mémoire tampon", prefs.value.buffer.label, { step: Int ->
            @Suppress("UNCHECKED_CAST")
            container.playerSettings.saveSettings(SettingsTransform(step, 3) as (PlayerPrefs) -> PlayerPrefs)
            controller.reload()
        }, NavigationAction(container, controller, 0))
        // No onChoice here, so left and right pass through this row and only OK acts.
        SettingRow("Son numérique (passthrough)", if (prefs.value.passthrough) "Activé" else "Désactivé",
            onClick = NavigationAction(container, controller, 1))
    }
}

/** The technical info rows: engine, video, HDR, audio, audio output, decoder, version, buffer. */
fun infoRows(ui: PlayerUiState, prefs: PlayerPrefs): List<Pair<String, String>> {
    val info = ui.info
    // Without a reported output, only VLC derives one from the passthrough setting.
    val output = info.audioOutput ?: if (ui.engine == PlayerBackend.VLC) {
        if (prefs.passthrough) "Passthrough si possible" else "PCM"
    } else "—"
    return listOf(
        "Moteur" to ui.engine.label,
        "Vidéo" to (info.video ?: "—"),
        "HDR" to (info.hdr ?: "SDR"),
        "Audio" to (info.audio ?: "—"),
        "Sortie audio" to output,
        "Décodeur" to (info.decoder ?: "—"),
        // sourceIndex counts from zero, so index 0 of 3 shows "1 / 3".
        "Version" to "${ui.sourceIndex + 1} / ${ui.sourceCount}",
        // Whole seconds: 2500 ms shows "2 s"; nothing buffered shows "—".
        "Tampon" to if (ui.bufferedMs > 0) "${ui.bufferedMs / 1000} s" else "—",
    )
}

/**
 * Moves the pending seek of a held left or right key: from the pending target (or the position)
 * by [stepMs] in [direction], three steps at a time after 2 s of holding and ten after 5 s, kept
 * within the stream; [lastSeek] keeps the target. [lastKey] is the time of the key; a key's first
 * event starts the hold.
 */
fun seekHold(
    ui: PlayerUiState,
    stepMs: Long,
    holdStart: MutableLongState,
    holdSteps: MutableLongState,
    target: MutableState<Long?>,
    lastSeek: MutableLongState,
    lastKey: MutableLongState,
    direction: Int,
    repeatCount: Int,
) {
    // The time comes from lastKey, so a key's events are timed by when they were recorded.
    val now = lastKey.longValue
    // repeatCount 0 is the first event of a press: the hold starts again and the step count
    // resets.
    if (repeatCount == 0) {
        holdStart.longValue = now
        holdSteps.longValue = 0
    }
    holdSteps.longValue++
    val held = now - holdStart.longValue
    // Held 3 000 ms gives 3 steps, so with stepMs 10 000 each event moves the target 30 000 ms.
    val steps = when {
        held >= 5_000 -> 10
        held >= 2_000 -> 3
        else -> 1
    }
    // A pending target is moved further; without one the move starts from the playing position.
    val from = target.value ?: ui.positionMs
    // The target stops one second before the end: a duration of 600 000 allows at most 599 000,
    // one under 1 000 allows only 0, and an unknown duration of zero sets no upper bound.
    val end = if (ui.durationMs > 0) (ui.durationMs - 1000).coerceAtLeast(0) else Long.MAX_VALUE
    // Going back from 5 000 with stepMs 10 000 gives -5 000, which the clamp turns into 0.
    target.value = (from + direction * stepMs * steps).coerceIn(0, end)
    lastSeek.longValue = target.value!!
}

/** The next episode's card, with the countdown of the automatic play at the end. */
@Composable
private fun NextEpisode(card: NextEpisodeCard, counting: Boolean, seconds: Int, focus: FocusRequester, modifier: Modifier) {
    Column(modifier.padding(48.dp).width(360.dp).background(Color(0xEE22222A), RoundedCornerShape(12.dp)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("Épisode suivant", color = Color.LightGray)
        Text(card.label, color = Color.White, style = MaterialTheme.typography.titleMedium)
        // No countdown text once the seconds reach zero or while not counting.
        if (counting && seconds > 0) Text("Lecture dans $seconds s", color = Color.White)
        // The Regarder button carries endFocus, the requester that autoNextCountdown focuses.
        PlayerButton("Regarder", Modifier.focusRequester(focus)) { card.onPlaying() }
    }
}

/** A row of the settings tab: left and right step its value with [onChoice], OK runs [onClick]. */
@Composable
private fun SettingRow(title: String, value: String, onChoice: ((Int) -> Any?)? = null, onClick: (() -> Any?)? = null) {
    var focused by remember { mutableStateOf(false) }
    // Left and right are consumed only when the row has onChoice; the step runs on key down only,
    // and the key up is still consumed, so focus stays on the row.
    val steps = Modifier.onKeyEvent {
        val step = when (it.nativeKeyEvent.keyCode) {
            android.view.KeyEvent.KEYCODE_DPAD_LEFT -> -1
            android.view.KeyEvent.KEYCODE_DPAD_RIGHT -> 1
            else -> 0
        }
        if (step != 0 && onChoice != null && it.type == KeyEventType.KeyDown) onChoice(step)
        step != 0 && onChoice != null
    }
    // A row without onClick is still made focusable, so it can be reached and stepped with left
    // and right.
    Row(Modifier.fillMaxWidth().onFocusChanged { focused = it.isFocused }.then(steps)
        .background(if (focused) Color(0xFF33333D) else Color.Transparent, RoundedCornerShape(8.dp))
        .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier.focusable())
        .padding(horizontal = 12.dp, vertical = 10.dp)) {
        Text(title, Modifier.weight(1f), color = Color.White)
        // The arrows around the value show that left and right change it.
        Text(if (onChoice != null) "‹  $value  ›" else value, color = Color.LightGray)
    }
}

/** A delay as the rows show it: "0 ms", "+250 ms", "-50 ms". */
private fun formatOffset(millis: Int): String = if (millis > 0) "+$millis ms" else "$millis ms"

/**
 * A clickable track row whose second line, when present, is the option's detail.
 */
@Composable
private fun TrackRow(option: TrackOption, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp, horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // The check mark and two spaces come before a selected track's label.
        Column(Modifier.weight(1f)) {
            Text((if (option.selected) "✓  " else "") + option.label, color = Color.White)
            option.detail?.let { Text(it, color = Color.LightGray, style = MaterialTheme.typography.bodySmall) }
        }
    }
}

@Composable
private fun HelpText(text: String) {
    Text(text, Modifier.padding(12.dp), color = Color.Gray, style = MaterialTheme.typography.bodySmall)
}

/**
 * Focus is drawn by inverting the colours: black text on white when focused, white text on a
 * translucent pill otherwise.
 */
@Composable
private fun PlayerButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    Text(text, modifier.onFocusChanged { focused = it.isFocused }
        .background(if (focused) Color.White else Color(0x66FFFFFF), RoundedCornerShape(20.dp))
        .clickable(onClick = onClick).padding(horizontal = 18.dp, vertical = 8.dp),
        color = if (focused) Color.Black else Color.White)
}
