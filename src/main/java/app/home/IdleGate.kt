package app.home

import kotlinx.coroutines.CoroutineScope

class IdleGate(
    private val gate: u.x_2
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The gate is passed with 0, the same call DelayedCloser makes before b().
        u.x_2.i(gate, 0)
    }
}
