package app.home

class CatalogSync(
    private val owner: HomeViewModel
) {
    suspend operator fun invoke() {
        // resolveFeatured completes first; the value reserved under "catalog" then goes to
        // refreshIfDue.
        owner.loadFeatured()
        val container = owner.container
        val repository = container.contentRepository
        val playerSettings = container.playerSettings
        val since = playerSettings.reserveUniquePendingWork(playerSettings.getSettings().catalogRefresh, "catalog")
        repository.refreshIfDue(since)
    }
}
