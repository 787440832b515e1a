package app.guide2

import app.actions.AppContainer

class EpgRefresher(private val container: AppContainer) {

    suspend fun refresh() {
        val sync = container.liveTvRepository
        val settings = container.playerSettings
        // The guide refresh setting gives the age past which loadEpg fetches the guide again.
        val maxAgeMs = settings.reserveUniquePendingWork(settings.getSettings().epgRefresh, "epg")
        sync.loadEpg(maxAgeMs)
    }
}
