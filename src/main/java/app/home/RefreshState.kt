package app.home

class RefreshState(
    private val owner: HomeViewModel
) {
    suspend operator fun invoke() {
        val syncManager = owner.container.syncManager
        // Each invocation calls syncAll(false) on the container's current syncManager.
        syncManager.syncAll(false)
    }
}
