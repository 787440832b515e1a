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
        // Always passes true, so this only ever marks a favorite.
        container.playbackTracker.setFavorite(kind, id, true)
    }
}
