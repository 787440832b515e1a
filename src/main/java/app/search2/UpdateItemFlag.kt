/*
 * Forwards the item's kind and id, with the caller's inList flag unchanged, to
 * playbackTracker.toggleFavorite in one suspend call.
 */
package app.search2

import app.actions.AppContainer
import app.animation.PosterItem

class UpdateItemFlag(
    private val container: AppContainer,
    private val item: PosterItem,
    private val inList: Boolean,
) {
    suspend operator fun invoke() {
        container.playbackTracker.toggleFavorite(item.kind, item.id, inList)
    }
}
