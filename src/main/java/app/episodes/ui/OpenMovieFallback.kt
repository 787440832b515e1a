package app.episodes.ui

import app.actions.AppContainer
import app.database.MovieEntity
import app.guide.ContentBuilder

internal suspend fun openMovieFallback(
    movie: MovieEntity?,
    onStream: StreamRequest,
    container: AppContainer,
) {
    // Same as openMovie but with refresh = true; null inputs are ignored.
    if (movie == null) return
    ContentBuilder.instance.buildMovie(
        subscription = container,
        movie = movie,
        refresh = true,
    )?.let { request -> onStream(request) }
}
