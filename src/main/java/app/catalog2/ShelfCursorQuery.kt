/*
 * Fills a MatrixCursor with shelf rows chosen by the URI's last path segment: "resume" adds
 * started, unfinished playback items, "channels" adds recently watched live channels with their
 * current program, and a missing or unknown segment adds nothing. Each row holds title, subtitle,
 * image, deep link and a progress fraction, in that column order.
 */
package app.catalog2

import android.database.MatrixCursor
import android.net.Uri
import app.actions.AppContainer
import app.database.ProgressEntity

internal class ShelfCursorQuery(private val uri: Uri, private val repository: AppContainer, private val cursor: MatrixCursor) {
    suspend operator fun invoke() {
        when (uri.lastPathSegment ?: return) {
            "resume" -> addResumeRows(repository.playbackTracker.getRecentProgress(30))
            "channels" -> addChannelRows()
        }
    }

    private fun addResumeRows(progresses: List<ProgressEntity>) {
        for (progress in progresses.filter { !it.finished && it.positionMs > 0L }.take(10)) {
            // Example: 30000 ms into 120000 ms gives 0.25; a zero duration yields 0f instead of
            // dividing by it.
            val fraction = if (progress.durationMs > 0L) progress.positionMs.toFloat() / progress.durationMs else 0f
            cursor.addRow(arrayOf(progress.title, progress.subtitle, progress.image, "ultravision://resume?key=${Uri.encode(progress.key)}", fraction))
        }
    }

    private suspend fun addChannelRows() {
        // Stream ids with no matching channel row are dropped.
        val recentChannels = repository.liveTvRepository.channelDao
            .findRecentStreamIds(repository.playbackTracker.profileId, 10)
            .mapNotNull { streamId -> repository.liveTvRepository.channelDao.findByStreamId(streamId) }
        val now = System.currentTimeMillis()
        val currentPrograms = repository.liveTvRepository.channelDao
            .currentProgramsByChannels(recentChannels.mapNotNull { channel -> channel.epgId }, now)
            .associateBy { it.channel }
        for (channel in recentChannels) {
            // Channels without an EPG id get a null subtitle.
            val currentProgram = channel.epgId?.let { currentPrograms[it] }
            // Live rows carry a -1f progress fraction.
            cursor.addRow(arrayOf(channel.title, currentProgram?.title, channel.logo, "ultravision://live/${channel.streamId}", -1f))
        }
    }
}
