/*
 * Passes the movie's streamId and current isStored value to toggleFavorite under the "movie" type.
 */
package app.episodes.ui

import androidx.compose.runtime.State
import app.actions.AppContainer
import app.catalog2.MovieDetails

internal suspend fun syncPlaybackFlag(
    container: AppContainer,
    details: MovieDetails,
    isStored: State<Boolean>,
) {
    container.playbackTracker.toggleFavorite("movie", details.movie.streamId, isStored.value)
}
