package app.actions

import app.guide2.EpgRefresher
import kotlinx.coroutines.CoroutineScope

/**
 * The catalogue sync at start, once the provider is set up: it runs when the catalogue refresh
 * setting asks for it (at each launch, or when the last refresh is older than the interval), then
 * the guide's, by its own setting.
 */
class InitialSyncTask(private val container: AppContainer) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!container.securePrefs.isSignedIn()) return
        val settings = container.playerSettings
        container.contentRepository.refreshIfDue(
            settings.reserveUniquePendingWork(settings.getSettings().catalogRefresh, "catalog")
        )
        EpgRefresher(container).refresh()
    }
}
