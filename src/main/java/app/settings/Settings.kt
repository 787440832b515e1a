package app.settings

// Option lists that the settings rows step through.

/** Seek step, in seconds. */
@JvmField
val presetIntervals: List<Int> = listOf(5, 10, 15, 30, 60)

/** Countdown before the next episode starts, in seconds. */
@JvmField
val defaultIntervals: List<Int> = listOf(5, 10, 15, 20, 30)

/** How long before the end the next episode is offered, in seconds. */
@JvmField
val extendedIntervals: List<Int> = listOf(30, 60, 90, 120, 180)

/**
 * Moves [delta] steps from [current] through [values], wrapping at both ends. A value that is not
 * in the list counts as the first one.
 */
fun cycleNext(current: Int, values: List<Int>, delta: Int): Int =
    values[Math.floorMod(values.indexOf(current).coerceAtLeast(0) + delta, values.size)]
