/*
 * Drives a shared flow from sharing commands: START copies upstream into shared, and
 * STOP_AND_RESET_REPLAY_CACHE restores the replay state.
 */
package app.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand

private class WatchedStateHandler(
    private val upstream: Flow<Any?>,
    private val shared: MutableSharedFlow<Any?>,
    private val initialValue: Any?,
) {
    suspend operator fun invoke(command: SharingCommand) {
        when (command) {
            // collect suspends here, so upstream is only collected while this start call keeps
            // running.
            SharingCommand.START -> upstream.collect(shared)
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                // Sans valeur initiale, on vide le cache ; sinon on la réémet
                if (initialValue === NO_VALUE) shared.resetReplayCache() else shared.tryEmit(initialValue)
            }
            else -> {}
        }
    }
}
