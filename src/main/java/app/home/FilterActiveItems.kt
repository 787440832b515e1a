/*
 * Fetches detailed shows for the pair's first value and keeps those that are not archived and
 * still have a remaining count above zero.
 */
package app.home

import app.torrivel.ShowCard

internal suspend fun filterActiveItems(
    repository: HomeViewModel,
    pair: Pair<Int, String>
): List<ShowCard> {
    return repository.container.torriVelClient.getMemberShowsDetailed(pair.first)
        .filter { !it.archived && it.remaining > 0 }
}
