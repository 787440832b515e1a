/*
 * Handles each emission from one of the owner's flows: kind 0 schedules a delayed refresh, kind 1
 * clears pendingLoads and re-resolves, and other kinds switch selectedType, using pendingLoads as
 * a per-type cache of detailFlow.
 */
package app.home

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class TimedAction(
    private val owner: HomeViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    suspend fun waitAndEnable(value: Long) {
        // Values of zero or below do nothing; a positive value suspends the collector 1500 ms
        // before refreshIfStale(true).
        if (value > 0L) {
            delay(1500L)
            owner.refreshIfStale(true)
        }
    }

    // kind selects which of the owner's flows this collector handles
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                return waitAndEnable((value as Number).toLong())
            }
            1 -> {
                val dayChanged = (value as Number).toInt()
                if (dayChanged > 0) {
                    // Cleared first so no stale per-type entry survives the re-resolve.
                    owner.pendingLoads.clear()
                    owner.resolveFeatured()
                }
                return Unit
            }
            else -> {
                val settings = value as Provider2
                val selected = owner.selectedType
                if (settings != selected) {
                    val prev = owner.detailFlow.value as Hero?
                    if (prev != null) {
                        // Stash the outgoing type's current value so switching back restores it
                        // without resolveFeatured.
                        owner.pendingLoads.put(owner.selectedType, prev)
                    }
                    owner.selectedType = settings
                    val cached = owner.pendingLoads.get(settings) as Hero?
                    if (cached != null) {
                        owner.detailFlow.value = cached
                    } else {
                        owner.resolveFeatured()
                    }
                }
                return Unit
            }
        }
    }
}
