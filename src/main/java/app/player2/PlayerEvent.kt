package app.player2

/** What an engine reports to its controller (PlayerController.onEvent). */
interface PlayerEvent

/** The first ready state of an engine, sent once. */
object Ready : PlayerEvent

/** The end of the stream. */
object Ended : PlayerEvent

/** The engine's track list changed. */
object TracksChanged : PlayerEvent
