/*
 * Marks the given poster item watched in the playback tracker by its key.
 */
package app.screens

import app.actions.AppContainer
import app.animation.PosterItem

class ShowLookupCoroutine(
    private val container: AppContainer,
    private val item: PosterItem,
) {
    suspend fun run() {
        container.playbackTracker.markWatched(item.key)
    }
}
