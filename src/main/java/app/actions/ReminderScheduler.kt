/*
 * Finds the reminder's channel by stream id among stored live channels, builds its live request
 * and opens it through openPlayerOrReplay.
 */
package app.actions

import android.content.Context
import androidx.navigation.NavController
import app.catalog2.Reminder
import app.guide.ContentBuilder
import app.torrivel.api.openPlayerOrReplay

/** Opens the channel of a reminder live. */
class ReminderScheduler(
    private val state: AppContainer,
    private val reminder: Reminder,
    private val screen: NavController,
    private val context: Context
) {
    suspend fun open() {
        // Ends silently when the channel is no longer stored or no request is built.
        val channel = state.liveTvRepository.channelDao.findByStreamId(reminder.streamId) ?: return
        ContentBuilder.loadLiveChannels(state, channel)?.let { request ->
            openPlayerOrReplay(state, screen, context, request)
        }
    }
}
