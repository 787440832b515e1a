/*
 * Returns the member movie cards from torriVelClient, requested with argument 0.
 */
package app.home

internal suspend fun loadRawFeed(repository: HomeViewModel): List<app.torrivel.MovieCard> {
    return repository.container.torriVelClient.getMemberMovies(0)
}
