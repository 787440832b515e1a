/*
 * Resolves what one channel is airing now into result, or sets it to null when no channel is
 * given.
 */
package app.guide2

import app.actions.AppContainer
import app.catalog2.ChannelNow
import app.catalog2.ChannelProgramResolver
import app.database.LiveChannelEntity
import androidx.compose.runtime.MutableState

internal suspend fun FirstItemLoader(
    result: MutableState<ChannelNow?>,
    appRef: AppContainer,
    trigger: LiveChannelEntity?,
) {
        val fetched = trigger?.let {
            // Wrapped in a one-element list; firstOrNull yields null if the resolver returns
            // nothing.
            ChannelProgramResolver(listOf(it), appRef.liveTvRepository, System.currentTimeMillis()).resolve().firstOrNull()
        }
        result.value = fetched
    }
