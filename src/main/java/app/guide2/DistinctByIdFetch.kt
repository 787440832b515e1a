package app.guide2

import app.actions.AppContainer
import androidx.compose.runtime.MutableState

internal suspend fun DistinctByIdFetch(
    outputState: MutableState<Any?>,
    appRef: AppContainer,
) {
        val cached = appRef.mediaSyncer.loadChannelsByIds(20)
        // When a streamId is shared, the pipeline's entry wins, since distinctBy keeps the first.
        val combined = (appRef.imagePipeline.cached + cached)
            .distinctBy { it.streamId }
        outputState.value = appRef.mediaSyncer.saveChannels(combined)
    }
