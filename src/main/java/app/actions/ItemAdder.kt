package app.actions

import android.content.Context
import androidx.navigation.NavController
import app.database.LiveChannelEntity
import app.guide.ContentBuilder
import app.torrivel.api.AppUtils

class ItemAdder(
    private val state: AppContainer,
    private val item: LiveChannelEntity,
    private val screen: NavController,
    private val context: Context
) {
    suspend fun add() {
        with(state.imagePipeline) { setCurrent(group, item) }

        ContentBuilder.loadLiveChannels(state, item)?.let { request ->
            screen.popBackStack()
            AppUtils.openPlayerOrReplay(state, screen, context, request)
        }
    }
}
