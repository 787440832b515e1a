package app.screens

import app.actions.AppContainer
import app.animation.PosterItem

class EpisodeSyncCoroutine(
    private val container: AppContainer,
    private val item: PosterItem,
) {
    suspend fun run() {
        val kind = item.kind
        val id = item.id
        // Always passes true, which toggleFavorite takes as "in the list": the item leaves the list.
        container.playbackTracker.toggleFavorite(kind, id, true)
    }
}
