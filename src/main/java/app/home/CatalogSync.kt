package app.home

class CatalogSync(
    private val owner: HomeViewModel
) {
    suspend operator fun invoke() {
        // resolveFeatured completes first; the value reserved under "catalog" then goes to
        // shouldRefresh.
        owner.resolveFeatured()
        val container = owner.container
        val repository = container.contentRepository
        val playerSettings = container.playerSettings
        val since = playerSettings.reserveUniqueWork(playerSettings.getSettings().timestamps, "catalog")
        repository.shouldRefresh(since)
    }
}
