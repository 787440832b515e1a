package app.home

import app.torrivel.ShowCard

internal suspend fun filterActiveItems(
    repository: HomeViewModel,
    pair: Pair<Int, List<ShowCard>>
): List<ShowCard> {
    // Drops archived shows and shows whose remaining count is zero or less.
    return repository.container.torriVelApi.getMemberShowsDetailed(pair.first)
        .filter { !it.archived && it.remaining > 0 }
}
