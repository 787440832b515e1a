/*
 * Returns the item when AgeFilter allows it under the limit, using the TMDB age rating when one
 * can be fetched.
 */
package app.home

import app.animation.PosterItem
import app.catalog2.AgeFilter

internal suspend fun itemEnricher(
    item: PosterItem,
    repository: HomeViewModel,
    filterKey: Int,
): PosterItem? {
    // Blank and "0" ids count as missing, so the age stays null.
    val id = item.tmdbId?.takeIf { it.isNotBlank() && it != "0" }
    val age = if (id != null && item.tmdbType != null) {
        runCatching {
            repository.container.tmdbRepository.fetchTitleOrCache(item.tmdbType, id)?.age
        }.getOrNull()
    } else null
    return item.takeIf { AgeFilter.isAllowed(filterKey, age) }
}
