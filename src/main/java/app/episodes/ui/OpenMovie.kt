/*
 * Builds a movie play request with the flag false and hands it to onStream.
 */
package app.episodes.ui

import app.actions.AppContainer
import app.database.MovieEntity
import app.catalog2.PlayRequest
import app.guide.ContentBuilder

internal suspend fun openMovie(
    movie: MovieEntity?,
    onStream: (PlayRequest) -> Unit,
    container: AppContainer,
) {
    if (movie == null) return
    // A null request from buildMovie means onStream is never called.
    ContentBuilder.buildMovie(container, movie, false)?.let { request -> onStream(request) }
}
