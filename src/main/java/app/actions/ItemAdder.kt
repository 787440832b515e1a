/*
 * Plays a chosen live channel: the image pipeline is given its list and the item, then the back
 * stack is popped and the player opened.
 */
package app.actions

import android.content.Context
import androidx.navigation.NavController
import app.database.LiveChannelEntity
import app.guide.ContentBuilder
import app.torrivel.api.openPlayerOrReplay

class ItemAdder(
    private val state: AppContainer,
    private val item: LiveChannelEntity,
    private val screen: NavController,
    private val context: Context
) {
    suspend fun add() {
        with(state.imagePipeline) { submit(items, item) }

        // The back stack is popped only when a playback request could be built; a null request
        // leaves navigation untouched.
        ContentBuilder.loadLiveChannels(state, item)?.let { request ->
            screen.popBackStack()
            openPlayerOrReplay(state, screen, context, request)
        }
    }
}
