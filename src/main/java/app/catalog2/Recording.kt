package app.catalog2

/**
 * One scheduled, running or finished recording. [status] goes "scheduled" → "recording" → "done"
 * or "failed"; [start] and [end] include the padding.
 */
data class Recording(
    @JvmField val id: String,
    @JvmField val streamId: Int,
    @JvmField val channelName: String,
    @JvmField val channelIcon: String?,
    @JvmField val title: String,
    @JvmField val start: Long,
    @JvmField val end: Long,
    @JvmField val filePath: String,
    @JvmField val status: String,
    @JvmField val fileSizeBytes: Long,
    @JvmField val error: String?,
    @JvmField val mode: Int,
)
