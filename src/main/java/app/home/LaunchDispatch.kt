/*
 * Collects torriVelClient.updates into a kind-0 TimedAction, so each positive value triggers a
 * delayed refresh.
 */
package app.home

class LaunchDispatch(
    private val owner: HomeViewModel
) {
    suspend operator fun invoke() {
        val updates = owner.container.torriVelClient.updates
        val collector = TimedAction(owner, 0)
        updates.collect(collector)
    }
}
