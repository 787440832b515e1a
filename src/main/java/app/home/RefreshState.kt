package app.home

class RefreshState(
    private val owner: HomeViewModel
) {
    suspend operator fun invoke() {
        // Each invocation calls syncAll(false) on the container's TorriVel sync.
        owner.container.torriVelSync.syncAll(false)
    }
}
