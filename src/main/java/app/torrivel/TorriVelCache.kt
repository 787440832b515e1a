package app.torrivel

/** The last TorriVel lists loaded for the view of "Ma liste" (by shelf), and when they were loaded. */
object TorriVelCache {
    @Volatile
    var map: Map<*, *>? = null

    @Volatile
    var updatedAt = 0L
}
