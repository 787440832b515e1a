package app.guide2

import app.actions.AppContainer
import app.database.LiveChannelEntity

class StateValueLoader(
    private val container: AppContainer,
    private val slot: Int,
) {
    suspend fun load(state: G.u0_2<LiveChannelEntity?>) {
        // The state receives whatever the lookup by slot returns, including null.
        state.value = container.mediaSyncer.channelDao.findByStreamId(slot)
    }
}
