package app.screens

/** The shelves of the TorriVel view of "Ma liste", in their order on screen, with their titles. */
enum class SyncStatus(val title: String) {
    RESUME("S\u00e9ries en cours"),
    START("S\u00e9ries \u00e0 commencer"),
    MOVIES("Films \u00e0 voir"),
    UPTODATE("S\u00e9ries \u00e0 jour"),
    SEEN("Films vus"),
}
