/*
 * Marks a poster item watched in playbackTracker by key, then in torriVelSync by id; if the first
 * call throws, the second is skipped.
 */
package app.search2

import app.actions.AppContainer
import app.animation.PosterItem

class MarkItemState(
    private val container: AppContainer,
    private val item: PosterItem,
) {
    suspend operator fun invoke() {
        container.playbackTracker.markWatched(item.key)
        container.torriVelSync.updateMovieWatched(item.id, true)
    }
}
