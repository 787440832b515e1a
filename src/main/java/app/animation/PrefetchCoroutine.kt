package app.animation

import app.sync.FlowSource

suspend fun prefetchCoroutine(flowSource: FlowSource) {
    // Calls load with null and returns once it completes.
    flowSource.load(null)
}
