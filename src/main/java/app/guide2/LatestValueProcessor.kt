/*
 * Builds a replay request for the given programme on the currently selected channel and passes it
 * to the callback.
 */
package app.guide2

import app.actions.AppContainer
import app.catalog2.PlayRequest
import app.database.EpgEntity
import app.database.LiveChannelEntity
import app.guide.ContentBuilder
import androidx.compose.runtime.State

internal suspend fun LatestValueProcessor(
    stateRef: State<LiveChannelEntity?>,
    appRef: AppContainer,
    epgData: EpgEntity,
    playRequestCallback: (PlayRequest) -> Unit,
) {
        // With no channel selected, it returns before building anything.
        val channel = stateRef.value ?: return
        val request = ContentBuilder.loadReplay(appRef, channel, epgData)
        // A null request is dropped, so the callback fires only with a request.
        request?.let { playRequestCallback(it) }
    }
