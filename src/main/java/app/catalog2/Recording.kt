package app.catalog2

/**
 * One scheduled, running or finished recording. [status] goes "scheduled" → "recording" → "done"
 * or "failed"; [start] and [end] include the padding.
 */
data class Recording(
    val id: String,
    val streamId: Int,
    val channelName: String,
    val channelIcon: String?,
    val title: String,
    val start: Long,
    val end: Long,
    val filePath: String,
    val status: String,
    val fileSizeBytes: Long,
    val error: String?,
    val mode: Int,
)
