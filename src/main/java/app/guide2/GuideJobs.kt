package app.guide2

import app.actions.AppContainer
import app.catalog2.PlayRequest
import app.database.EpgEntity
import app.database.LiveChannelEntity
import app.guide.ContentBuilder
import kotlinx.coroutines.CoroutineScope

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
