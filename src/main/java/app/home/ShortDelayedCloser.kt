package app.home

import kotlinx.coroutines.delay

class ShortDelayedCloser(
    private val resource: X.q_2
) {
    suspend operator fun invoke() {
        // Cancellation during the 150 ms wait skips b() entirely.
        delay(150L)
        // Failures are swallowed
        runCatching { resource.b() }
    }
}
