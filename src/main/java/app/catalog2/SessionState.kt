package app.catalog2

/** The playback session's state, built on first use by the container. */
class SessionState {
    /** Whether the player is on screen. */
    @Volatile
    var isVisible: Boolean = false
}
