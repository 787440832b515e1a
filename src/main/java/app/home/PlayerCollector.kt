/*
 * Sets the player volume to 1 or 0 from playWhenReady for the first UI state and each later
 * change, suspending until cancelled.
 */
package app.home

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.media3.exoplayer.ExoPlayer

internal suspend fun playerCollector(
    uiState: State<Any>,
    player: ExoPlayer,
    playWhenReady: Boolean,
) {
    snapshotFlow { uiState.value }.collect { _ ->
        player.volume = if (playWhenReady) 1f else 0f
    }
}
