package app.episodes.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.actions.AppContainer
import app.catalog2.MovieDetails
import app.database.ProgressEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProgressMapLoader(
    movieState: State<MovieDetails?>,
    repository: AppContainer,
    state: MutableState<Map<Int, ProgressEntity?>>,
) {
    val movie = movieState.value
    // No movie clears the map so progress from a previously shown movie never lingers.
    if (movie == null) {
        state.value = emptyMap()
        return
    }
    // The query runs on the IO dispatcher, and a null result becomes an empty map.
    val pairs = withContext(Dispatchers.IO) { repository.contentRepository.moviesWithProgress(movie.categoryId) }
    // Keyed by the movie's stream id
    state.value = pairs?.associate { it.first.streamId to it.second } ?: emptyMap()
}
