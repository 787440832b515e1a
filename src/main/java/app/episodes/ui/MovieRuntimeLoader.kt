package app.episodes.ui

import androidx.compose.runtime.MutableState
import app.actions.AppContainer
import app.database.MovieEntity

internal suspend fun MovieRuntimeLoader(movie: MovieEntity?, repository: AppContainer, state: MutableState<Long?>) {
    if (movie == null) { state.value = null; return }
    // A zero or negative stored duration counts as unknown and yields null.
    val duration = repository.progressRepository.getProgress("movie:${movie.streamId}")?.durationMs?.takeIf { it > 0L }
    state.value = duration
}
