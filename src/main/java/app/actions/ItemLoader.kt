/*
 * Builds a playback request for the movie with the given id and opens or replays the player with
 * it.
 */
package app.actions

import android.content.Context
import androidx.navigation.NavController
import app.torrivel.api.openPlayerOrReplay
import app.guide.ContentBuilder

class ItemLoader(
    private val state: AppContainer,
    private val itemId: Int,
    private val screen: NavController,
    private val context: Context
) {
    suspend fun load() {
        // If loadMovie returns null, nothing happens and navigation stays as it is.
        ContentBuilder.loadMovie(state, itemId, false)?.let { request ->
            openPlayerOrReplay(state, screen, context, request)
        }
    }
}
