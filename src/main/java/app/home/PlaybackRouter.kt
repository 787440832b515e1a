package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PlaybackRouter(private val controller: HomeViewModel, private val route: String) {

    suspend fun run(scope: CoroutineScope) {
        val app = controller.container
        // Read before markWatched, so it holds the earlier stored progress.
        val stored = app.playbackTracker.getProgress(route)
        app.playbackTracker.markWatched(route)
        // This is the number after the last colon: "movie:42" gives 42. A route with no colon is
        // parsed whole.
        val elapsed = route.substringAfterLast(':', route).toIntOrNull()

        if (elapsed != null) {
            scope.launch { ReleaseAfterDelay(controller).run() }

            // Other prefixes get only the delayed refresh. Episodes need a subtitle containing a
            // pattern like "S2 É5" (as the player stores it) and a seriesId.
            when (route.substringBefore(':')) {
                "movie" ->
                    app.torriVelSync.updateMovieWatched(elapsed, watched = true)

                "episode" ->
                    stored?.subtitle?.let { title ->
                        Regex("S(\\d+) É(\\d+)").find(title)?.let { match ->
                            stored.seriesId?.let { seriesId ->
                                app.torriVelSync.updateEpisodeWatched(
                                    seriesId,
                                    match.groupValues[1].toInt(),
                                    match.groupValues[2].toInt(),
                                    true,
                                    true,
                                )
                            }
                        }
                    }
            }
        }
    }
}
