/*
 * Runs itemEnricher on every item concurrently with one age limit from preferences, keeping input
 * order and dropping rejected items.
 */
package app.home

import app.animation.PosterItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.enrichAllItems(items: List<PosterItem>, repository: HomeViewModel): List<PosterItem> {
    val filterKey = repository.container.prefsStore.current().kidsMaxAge
    return items.map { async { itemEnricher(it, repository, filterKey) } }.mapNotNull { it.await() }
}
