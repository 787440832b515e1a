/*
 * Fills state with the saved playback progress of each version of the current movie, keyed by
 * stream id, or empties the map when there is no movie.
 */
package app.episodes.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.actions.AppContainer
import app.catalog2.MovieDetails
import app.database.MovieEntity
import app.database.ProgressEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProgressMapLoader(
    movieState: State<MovieDetails?>,
    repository: AppContainer,
    state: MutableState<Map<Int, ProgressEntity?>>,
) {
    val movie = movieState.value
    if (movie == null) {
        state.value = emptyMap()
        return
    }
    // The progress of each version is read on the IO dispatcher.
    val pairs = withContext(Dispatchers.IO) {
        // Each version is cast to MovieEntity and looked up under the key movie:<streamId>; a
        // version with no saved entry maps to null.
        movie.versions.map { it as MovieEntity }.map { it to repository.playbackTracker.getProgress("movie:${it.streamId}") }
    }
    // Keyed by the movie's stream id
    state.value = pairs.associate { it.first.streamId to it.second }
}
