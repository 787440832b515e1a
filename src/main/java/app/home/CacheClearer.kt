package app.home

/**
 * Deletes only the stored progress entry for cacheKey.
 */
internal suspend fun cacheClearer(repository: HomeViewModel, cacheKey: String) {
    repository.container.playbackTracker.let { it.dao.removeProgress(it.profileId, cacheKey) }
}
