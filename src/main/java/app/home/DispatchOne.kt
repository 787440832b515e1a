/*
 * Feeds each cacheRevision emission to a kind-1 TimedAction, suspending while collection runs.
 */
package app.home

class DispatchOne(
    private val owner: HomeViewModel
) {
    suspend operator fun invoke() {
        val revisions = owner.cacheRevision
        val collector = TimedAction(owner, 1)
        revisions.collect(collector)
    }
}
