/*
 * Deletes a show or movie remotely, using a DELETE request for shows and the movie delete call
 * otherwise, then increments a counter whether or not the deletion succeeded.
 */
package app.screens

import androidx.compose.runtime.MutableIntState
import app.actions.AppContainer

class ShowDeleteCoroutine(
    private val show: BsItem,
    private val container: AppContainer,
    private val countState: MutableIntState,
) {
    suspend fun run() {
        // The failure result is ignored.
        runCatching {
            if (show.isShow) {
                container.torriVelClient.executeRequest("/shows/show", mapOf("id" to show.bsId.toString()), "DELETE")
            } else {
                container.torriVelClient.deleteMovie(show.bsId)
            }
        }
        countState.intValue = countState.intValue + 1
    }
}
