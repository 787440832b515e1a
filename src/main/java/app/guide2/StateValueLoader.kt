package app.guide2

import androidx.compose.runtime.ProduceStateScope
import app.actions.AppContainer
import app.database.LiveChannelEntity

class StateValueLoader(
    private val container: AppContainer,
    private val streamId: Int,
) {
    suspend fun load(state: ProduceStateScope<LiveChannelEntity?>) {
        // The state receives whatever the lookup by streamId returns, including null.
        state.value = container.liveTvRepository.channelDao.findByStreamId(streamId)
    }
}
