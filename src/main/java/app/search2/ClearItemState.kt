/*
 * Marks a poster item unwatched in playbackTracker by key, then in torriVelSync by id; if the
 * first call throws, the second is skipped.
 */
package app.search2

import app.actions.AppContainer
import app.animation.PosterItem

class ClearItemState(
    private val container: AppContainer,
    private val item: PosterItem,
) {
    suspend operator fun invoke() {
        container.playbackTracker.markUnwatched(item.key)
        container.torriVelSync.updateMovieWatched(item.id, false)
    }
}
