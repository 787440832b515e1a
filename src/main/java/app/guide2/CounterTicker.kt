package app.guide2

import kotlinx.coroutines.delay

class CounterTicker(private val counter: G.g0_2<Int>) {
    suspend fun run() {
        // The first increment comes 30 s after start, and the loop runs until the coroutine is
        // cancelled.
        delay(30_000L)
        while (true) {
            counter.value = counter.value + 1
            delay(30_000L)
        }
    }
}
