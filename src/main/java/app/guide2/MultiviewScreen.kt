/*
 * Shows a grid of live tiles, two per row, whose count comes from a connection number read through
 * valueForwarder. show holds the shared state: the chosen channel per tile index (null for an
 * empty tile), the index of the heard tile, and the index whose chooser dialog is open. Tile
 * creates, starts and releases one ExoPlayer per channel and mutes it unless it is the heard tile.
 * ChannelChooser lists live channels by category and passes the picked one, with the tile index,
 * to ChildUpdateCallback.
 */
package app.guide2

import android.view.SurfaceView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.actions.AppContainer
import app.catalog2.ChannelNow
import app.catalog2.ChannelProgramResolver
import app.database.LiveChannelEntity
import app.search.valueForwarder
import app.theme.AppColors
import app.theme.LocalAccentColor
import kotlinx.coroutines.CoroutineScope

// Route "multiview": one tile a connection the account allows (up to four), each playing the
// channel chosen for it. The focused tile is
// heard; OK on an empty tile, or a long press, chooses its channel; OK on a playing tile opens
// that channel full screen ([onChannel]).

@Composable
fun show(container: AppContainer, onChannel: (LiveChannelEntity) -> Unit) {
    // Starts as null and is filled by valueForwarder; keyed on container, so a new container
    // restarts it.
    val connections by produceState<Int?>(null, container) { valueForwarder(container) }
    // Until a count arrives, the function returns and draws nothing, not even the black
    // background.
    val max = connections ?: return
    Column(Modifier.fillMaxSize().background(Color.Black).padding(24.dp)) {
        // With one connection or none, only this message is shown and none of the state below is
        // created.
        if (max < 2) {
            Text("Le multi-écran demande un abonnement à deux connexions ou plus.", color = AppColors.textSecondary)
            return@Column
        }
        // Indexed by tile: entry i is tile i's channel, or null while the tile is empty.
        val pages = remember { mutableStateListOf<LiveChannelEntity?>() }
        val choosing = remember { mutableStateOf<Int?>(null) }
        // Index of the heard tile; it starts on tile 0 and follows the focus (see the
        // onFocusChanged below).
        val audio = remember { mutableIntStateOf(0) }
        val firstTile = remember { FocusRequester() }
        // Caps the grid: 5 connections give 4 tiles, 3 give 3, 2 give 2.
        val tiles = max.coerceAtMost(4)
        // Relaunched whenever the tile count changes, with the page list and that count.
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(tiles, block = ListResizeCoroutine(pages, tiles, null) as suspend CoroutineScope.() -> Unit)
        // Keyed on the list's size, so it runs again each time entries are added or removed; it
        // gets the first tile's FocusRequester.
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(pages.size, block = CacheClearCoroutine(pages, firstTile, null) as suspend CoroutineScope.() -> Unit)
        // Pairs the indices into rows: 4 tiles give [0,1] and [2,3]; 3 give [0,1] and [2], where
        // the lone tile fills the row because its weight is the only one.
        for (row in pages.indices.chunked(2)) {
            Row(Modifier.fillMaxWidth().weight(1f), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                for (index in row) {
                    val channel = pages[index]
                    // Gaining focus makes a tile heard, and only tile 0 carries the firstTile
                    // requester; OK opens the chooser on an empty tile or plays a filled one,
                    // while a long press always opens it.
                    Tile(container, channel, audio.intValue == index,
                        Modifier.weight(1f).padding(bottom = 12.dp).onFocusChanged { if (it.isFocused) audio.intValue = index }
                            .then(if (index == 0) Modifier.focusRequester(firstTile) else Modifier),
                        { if (channel == null) choosing.value = index else onChannel(channel) },
                        { choosing.value = index })
                }
            }
        }
        // The dialog stays composed while choosing holds an index; dismissing sets it back to
        // null.
        choosing.value?.let { index ->
            ChannelChooser(container, { choosing.value = null }) { ChildUpdateCallback(pages, index, choosing, audio).invoke(it) }
        }
    }
}

/**
 * One tile: the channel's video in its own player (released with the tile, heard only when
 * [heard]), its name and programme now, and the speaker on the heard tile; without a channel,
 * "OK pour choisir une chaîne".
 */
@Composable
private fun Tile(container: AppContainer, channel: LiveChannelEntity?, heard: Boolean, modifier: Modifier, onClick: () -> Unit, onLongClick: () -> Unit) {
    val context = LocalContext.current
    // Keyed on the stream id: choosing another channel builds a fresh player, and an empty tile
    // has none.
    val player = remember(channel?.streamId) { channel?.let { ExoPlayer.Builder(context).build() } }
    // Keyed on the player, so the old player is released when the channel changes or the tile
    // leaves the composition.
    DisposableEffect(player) {
        val url = channel?.let { container.liveTvRepository.buildLiveUrl(it) }
        // Playback starts only when both a player and a stream URL exist.
        if (player != null && url != null) {
            player.setMediaItem(MediaItem.fromUri(url))
            player.prepare()
            player.playWhenReady = true
        }
        onDispose { player?.release() }
    }
    // Set on every recomposition, so moving focus mutes the old tile and unmutes the new one
    // without restarting playback.
    player?.volume = if (heard) 1f else 0f
    // Resolved once per channel against the clock at that moment; only the first result is kept.
    val now by produceState<ChannelNow?>(null, channel) {
        value = channel?.let { ChannelProgramResolver(listOf(it), container.liveTvRepository, System.currentTimeMillis()).resolve().firstOrNull() }
    }
    Surface(
        onClick = onClick,
        modifier = modifier.fillMaxSize(),
        onLongClick = onLongClick,
        shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(8.dp)),
        colors = ClickableSurfaceDefaults.colors(containerColor = Color(0xFF15151B), focusedContainerColor = LocalAccentColor.current.copy(alpha = 0.4f)),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
    ) {
        Box(Modifier.fillMaxSize()) {
            if (player != null) {
                // A new player recreates the AndroidView, whose factory alone binds the
                // SurfaceView to the player.
                key(player) {
                    AndroidView({ SurfaceView(it).also(player::setVideoSurfaceView) }, Modifier.fillMaxSize())
                }
            } else {
                Text("OK pour choisir une chaîne", Modifier.align(Alignment.Center), color = AppColors.textSecondary)
            }
            if (channel != null) {
                Row(Modifier.align(Alignment.BottomStart).padding(10.dp).background(Color(0xAA000000), RoundedCornerShape(6.dp)).padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    Column {
                        Text(channel.name, color = Color.White, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        // The programme line appears only when the resolver found a current
                        // programme.
                        now?.now?.let { Text(it.title, color = AppColors.textSecondary, maxLines = 1, style = MaterialTheme.typography.bodySmall) }
                    }
                    if (heard) Text("  🔊", color = Color.White)
                }
            }
        }
    }
}

/** The live channels, by category, to choose a tile's channel from. */
@Composable
private fun ChannelChooser(container: AppContainer, onDismiss: () -> Unit, onChoose: (LiveChannelEntity) -> Any?) {
    // The flow is remembered so recomposition does not request it again; the list is empty until
    // its first emission.
    val categories by remember { container.database.primaryDao().observeCategories("live") }.collectAsState(emptyList())
    // Reloaded whenever the categories change, asking for at most 1000 channels across all of
    // them.
    val channels by produceState(emptyList<LiveChannelEntity>(), categories) {
        value = container.liveTvRepository.channelDao.findByCategories(categories.map { it.categoryId }, 1000)
    }
    Dialog(onDismissRequest = onDismiss) {
        LazyColumn(Modifier.width(480.dp).background(AppColors.surface, RoundedCornerShape(12.dp)).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Keyed by stream id so rows keep their identity and focus as the list reloads.
            items(channels, key = { it.streamId }) { channel ->
                Surface(
                    onClick = { onChoose(channel) },
                    modifier = Modifier.fillMaxWidth(),
                    shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(6.dp)),
                    colors = ClickableSurfaceDefaults.colors(containerColor = Color.Transparent, focusedContainerColor = LocalAccentColor.current),
                    scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
                ) { Text(channel.name, Modifier.padding(10.dp), color = Color.White) }
            }
        }
    }
}
