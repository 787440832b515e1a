package app.guide2

import app.actions.AppContainer
import app.catalog2.PlayRequest
import app.database.EpgEntity
import app.database.LiveChannelEntity
import app.guide.ContentBuilder
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Plays a past programme from the channel's archive. */
class CatchupJob(
    private val container: AppContainer,
    private val channel: LiveChannelEntity,
    private val program: EpgEntity,
    private val onPlay: (PlayRequest) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ContentBuilder.loadReplay(container, channel, program)?.let(onPlay)
    }
}

/**
 * Plays a channel live, [startMinutesAgo] minutes back when above 0; the guide's channels become
 * the list the player zaps through.
 */
class LiveJob(
    private val container: AppContainer,
    private val channels: List<LiveChannelEntity>,
    private val channel: LiveChannelEntity,
    private val startMinutesAgo: Int,
    private val onPlay: (PlayRequest) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        container.imagePipeline.items = channels
        ContentBuilder.buildLiveChannels(container, channel, startMinutesAgo)?.let(onPlay)
    }
}

/**
 * A live channel chosen while the preview plays: the preview is stopped first, so that its
 * connection is free, then [request] is handed on through [pending] for the player.
 */
class PurgeOldProgramsContinuation(
    private val request: PlayRequest,
    private val visible: MutableState<Boolean>,
    private val pending: MutableState<PlayRequest?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        visible.value = false
        // One frame, so that the preview's player is released before the player route opens.
        delay(100)
        pending.value = request
    }
}
