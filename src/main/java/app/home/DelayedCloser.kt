package app.home

class DelayedCloser(
    private val gate: u.x_2,
    private val resource: X.q_2
) {
    /**
     * b() follows the gate call; any throwable from b(), cancellation included, is discarded.
     */
    suspend operator fun invoke() {
        u.x_2.i(gate, 0)
        // Failures are swallowed
        runCatching { resource.b() }
    }
}
