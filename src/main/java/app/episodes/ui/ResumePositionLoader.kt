package app.episodes.ui

import androidx.compose.runtime.MutableState
import app.actions.AppContainer
import app.database.MovieEntity

internal suspend fun loadResumePosition(movie: MovieEntity?, repository: AppContainer, state: MutableState<Long?>) {
    if (movie == null) { state.value = null; return }
    // The saved position to resume from; a zero position (not started or finished) yields null.
    val position = repository.playbackTracker.getProgress("movie:${movie.streamId}")?.positionMs?.takeIf { it > 0L }
    state.value = position
}
