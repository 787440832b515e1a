/*
 * Loads TMDB movie details for the current movie's tmdbId into state; with no movie or no tmdbId,
 * state becomes null and earlier details are cleared.
 */
package app.episodes.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.actions.AppContainer
import app.catalog2.MovieDetails
import app.tmdb.MediaDetailsLoader
import app.tmdb.TmdbDetails

internal suspend fun loadMovieTmdbDetails(
    movieState: State<MovieDetails?>,
    repository: AppContainer,
    state: MutableState<TmdbDetails?>,
) {
    state.value = movieState.value?.tmdbId?.let { id ->
        MediaDetailsLoader(repository.tmdbRepository, id, "movie").load()
    }
}
