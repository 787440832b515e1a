package app.screens

import app.actions.AppContainer

private class DispatchCoroutine(
    private val container: AppContainer,
    private val item: BsItem,
    private val kind: Int,
) {
    suspend fun run() {
        // Any kind other than 0 or 1 takes the else branch.
        when (kind) {
            0 -> {
                val episodeId = container.torriVelApi.getLatestAiredEpisodeId(item.bsId)
                // Nothing is marked when no aired episode is found.
                if (episodeId != null) {
                    container.torriVelApi.setEpisodeWatched(episodeId, true)
                }
            }
            1 -> {
                // If the status update throws, the tracker is not updated.
                container.torriVelApi.updateShowStatus(item.bsId, 0)
                val nextCode = item.nextCode
                // The tracker is skipped when the item has no next code.
                if (nextCode != null) {
                    container.playbackTracker.updateTimestamp(nextCode)
                }
            }
            else -> {
                container.torriVelApi.updateShowStatus(item.bsId, 1)
                val nextCode = item.nextCode
                if (nextCode != null) {
                    container.playbackTracker.updateEpisodeProgress(nextCode)
                }
            }
        }
    }
}
