/*
 * Merges pipeline items with recent channels (limit 20), resolves each channel's current programme
 * at this moment, and writes the result into outputState.
 */
package app.guide2

import app.actions.AppContainer
import app.catalog2.ChannelProgramResolver
import androidx.compose.runtime.MutableState

internal suspend fun DistinctByIdFetch(
    outputState: MutableState<Any?>,
    appRef: AppContainer,
) {
        val cached = appRef.liveTvRepository.loadRecentChannels(20)
        val combined = (appRef.imagePipeline.items + cached)
            .distinctBy { it.streamId }
        outputState.value = ChannelProgramResolver(combined, appRef.liveTvRepository, System.currentTimeMillis()).resolve()
    }
