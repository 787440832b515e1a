/*
 * Applies a watch-state change chosen by kind: 0 marks the latest aired episode watched remotely,
 * while 1 and any other value set the remote movie state to 0 or 1 and mirror it in the local
 * tracker.
 */
package app.screens

import app.actions.AppContainer

class DispatchCoroutine(
    private val container: AppContainer,
    private val item: BsItem,
    private val kind: Int,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val episodeId = container.torriVelClient.getLatestAiredEpisodeId(item.bsId)
                // With no aired episode, nothing is marked.
                if (episodeId != null) {
                    container.torriVelClient.markEpisodeWatched(episodeId, true)
                }
            }
            1 -> {
                // A throwing remote call stops the local update.
                container.torriVelClient.updateMovieState(item.bsId, 0)
                val localKey = item.localKey
                // The tracker is skipped when the movie is not in the catalogue.
                if (localKey != null) {
                    container.playbackTracker.markUnwatched(localKey)
                }
            }
            else -> {
                container.torriVelClient.updateMovieState(item.bsId, 1)
                val localKey = item.localKey
                if (localKey != null) {
                    container.playbackTracker.markWatched(localKey)
                }
            }
        }
    }
}
