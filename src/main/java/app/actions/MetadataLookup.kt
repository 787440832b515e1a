/*
 * Looks up an item's poster by its TMDB type and id, or returns null if either is missing or no
 * title is found.
 */
package app.actions

import app.animation.PosterItem

class MetadataLookup(
    private val container: AppContainer,
) {
    suspend fun lookupMetadata(item: PosterItem): String? {
        val type = item.tmdbType ?: return null
        val id = item.tmdbId ?: return null
        return container.tmdbRepository.fetchTitleOrCache(type, id)?.poster
    }
}
