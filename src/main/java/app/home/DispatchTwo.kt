/*
 * Feeds each typeFilter emission to a kind-2 TimedAction, suspending while collection runs.
 */
package app.home

class DispatchTwo(
    private val owner: HomeViewModel
) {
    suspend operator fun invoke() {
        val filter = owner.typeFilter
        val collector = TimedAction(owner, 2)
        filter.collect(collector)
    }
}
