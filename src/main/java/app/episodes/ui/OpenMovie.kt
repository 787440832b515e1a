package app.episodes.ui

import app.actions.AppContainer
import app.database.MovieEntity
import app.guide.ContentBuilder

internal suspend fun openMovie(
    movie: MovieEntity?,
    onStream: StreamRequest,
    container: AppContainer,
) {
    // A null movie or null request does nothing; uses refresh = false.
    if (movie == null) return
    ContentBuilder.instance.buildMovie(
        subscription = container,
        movie = movie,
        refresh = false,
    )?.let { request -> onStream(request) }
}
