package app.home

/**
 * Deletes only the stored progress entry for progressKey.
 */
internal suspend fun removeProgress(viewModel: HomeViewModel, progressKey: String) {
    viewModel.container.playbackTracker.let { it.dao.removeProgress(it.profileId, progressKey) }
}
