package app.home

internal suspend fun loadRawFeed(repository: HomeViewModel): List<app.torrivel.ShowCard> {
    // Network errors are not caught here and reach the caller.
    return repository.container.torriVelApi.getMemberMoviesByState(0)
}
