package app.recordings

import app.catalog2.Recording

/**
 * Closes a recording that was still marked as running when the app started again: the process
 * that wrote it is gone, so it ends as "failed", at [now] at the latest.
 */
class RecordingFinalizer(private val recording: Recording, private val now: Long) : (Recording) -> Recording {
    override fun invoke(current: Recording): Recording =
        current.copy(status = "failed", end = minOf(current.end, now))
}
