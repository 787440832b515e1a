/*
 * Waits 80 ms, releases the counter, and calls onRelease even if release throws.
 */
package app.episodes.ui

import app.catalog2.CatalogCounter
import kotlinx.coroutines.delay

internal suspend fun DelayedRelease(onRelease: () -> Unit, counter: CatalogCounter) {
    delay(80)
    runCatching { counter.release() }
    onRelease()
}
