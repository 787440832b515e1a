/*
 * Same as openMovie except that buildMovie receives true, so callers use it as the second attempt.
 */
package app.episodes.ui

import app.actions.AppContainer
import app.database.MovieEntity
import app.catalog2.PlayRequest
import app.guide.ContentBuilder

internal suspend fun openMovieFallback(
    movie: MovieEntity?,
    onStream: (PlayRequest) -> Unit,
    container: AppContainer,
) {
    if (movie == null) return
    ContentBuilder.buildMovie(container, movie, true)?.let { request -> onStream(request) }
}
