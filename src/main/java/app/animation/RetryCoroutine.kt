package app.animation

import kotlinx.coroutines.delay

suspend fun retryCoroutine(counter: X.q_2) {
    // Up to five attempts, 40 ms apart; a final failure is dropped silently.
    repeat(5) {
        runCatching { counter.b() }.onSuccess { return }
        delay(40)
    }
}
