package app.actions

import kotlinx.coroutines.flow.collectLatest

/**
 * Each emitted state restarts the alert check, so this suits a long-lived scope.
 */
class AlertDispatchJob(
    private val container: AppContainer,
) {
    suspend operator fun invoke() {
        // A new state cancels the pending alert of the previous one.
        container.contentRepository.loadState.collectLatest { BlockedAlertJob(container).invoke(it) }
    }
}
