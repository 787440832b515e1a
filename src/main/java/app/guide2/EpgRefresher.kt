package app.guide2

import app.actions.AppContainer

class EpgRefresher(private val container: AppContainer) {

    suspend fun refresh() {
        val sync = container.mediaSyncer
        val settings = container.playerSettings
        // Work is reserved under the current settings key first, so loadEpg receives that id.
        val workId = settings.reserveUniqueWork(settings.settings.key, "epg")
        sync.loadEpg(workId)
    }
}
