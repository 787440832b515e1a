package app.catalog2

// Link targets that open a screen rather than play something.

/** A live channel by stream id, or by name when the id is missing. */
data class LiveTarget(val streamId: Int?, val name: String?) : Action

/** A movie or series details screen ([route] "movie" or "series"). */
data class BrowseTarget(val route: String, val id: Int) : Action

/** An actor, found by name. */
data class ActorTarget(val name: String) : Action
