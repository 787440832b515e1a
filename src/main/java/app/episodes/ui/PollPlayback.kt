package app.episodes.ui

import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.focus.FocusRequester
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Focuses the skip control once, then every 500 ms copies the player's position and duration into
 * state until the calling coroutine is cancelled.
 */
internal suspend fun CoroutineScope.pollPlayback(
    player: ExoPlayer,
    skip: FocusRequester,
    position: MutableLongState,
    duration: MutableLongState,
) {
    // A failed focus request is swallowed so polling still starts.
    runCatching { skip.requestFocus() }
    while (true) {
        position.longValue = player.currentPosition
        // ExoPlayer reports a negative duration while it is unknown, so it is stored as 0.
        duration.longValue = player.duration.coerceAtLeast(0L)
        delay(500)
    }
}
