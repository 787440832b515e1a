package app.animation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester

@OptIn(ExperimentalFoundationApi::class)
suspend fun prefetchCoroutine(flowSource: BringIntoViewRequester) {
    // Calls bringIntoView with null and returns once it completes.
    flowSource.bringIntoView(null)
}
