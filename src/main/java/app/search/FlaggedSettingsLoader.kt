/*
 * Fills a produced state with the channel stored under the request's stream ID, only for favorite
 * requests.
 */
package app.search

import androidx.compose.runtime.ProduceStateScope
import app.actions.AppContainer
import app.catalog2.PlayRequest

/**
 * Chỉ nạp theo streamId khi isFavorite bật.
 */
internal suspend fun ProduceStateScope<Any?>.flaggedSettingsLoader(
    settings: PlayRequest,
    container: AppContainer,
) {
    // Non-favorite requests leave the state's value unchanged.
    if (settings.isFavorite) {
        value = container.mediaSyncer.channelDao.findByStreamId(settings.streamId)
    }
}
