/*
 * Adds one to the shared counter every 30 seconds, first after a full wait, until cancelled.
 */
package app.guide2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class CounterTicker(private val counter: MutableState<Int>) {
    suspend fun run() {
        delay(30_000L)
        while (true) {
            counter.value = counter.value + 1
            delay(30_000L)
        }
    }
}
