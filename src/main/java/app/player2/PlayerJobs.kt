package app.player2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/** Clears the controller's notice three seconds after it is shown (mask 7935 resets only the notice). */
class ClearNoticeJob(private val controller: PlayerController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(3_000)
        controller.stateFlow.update {
            PlayerUiState.copyWith(it, null, false, false, 0L, 0L, 0L, 0, null, null, false, null, 0, 7935)
        }
    }
}

/**
 * The position poll of an engine, twice a second: playing, position, duration and buffer go to the
 * UI state (mask 8133), and every 30 s of playing the position is saved.
 */
class PositionPoll(private val controller: PlayerController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var playedSinceSave = 0L
        while (true) {
            val engine = controller.engine ?: return
            val playing = engine.isPlaying
            val position = engine.position
            val duration = engine.duration
            val buffered = engine.bufferedAheadMs
            controller.stateFlow.update {
                PlayerUiState.copyWith(it, null, playing, false, position, duration, buffered, 0, null, null, false, null, 0, 8133)
            }
            delay(500)
            if (playing) {
                playedSinceSave += 500
                if (playedSinceSave >= 30_000) {
                    playedSinceSave = 0
                    controller.saveProgress()
                }
            }
        }
    }
}

/** Saves a position of the controller's request through the progress repository. */
class SaveProgress(
    private val controller: PlayerController,
    private val positionMs: Long,
    private val durationMs: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.app.playbackTracker.saveWatchPosition(controller.request, positionMs, durationMs)
    }
}

/** After a track choice, lets the engine apply it, then has the track lists read again. */
class RereadTracksJob(private val controller: PlayerController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300)
        PlayerController.onEvent(controller, TracksChanged)
    }
}
