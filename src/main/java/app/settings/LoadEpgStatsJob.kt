package app.settings

import androidx.compose.runtime.ProduceStateScope

class LoadEpgStatsJob(
    private val state: ProduceStateScope<Triple<Int, Int, Long?>?>,
    private val repository: app.actions.AppContainer
) {

    suspend fun run() {
            // Each statistic is a separate query on the EPG table.
            val dao = repository.liveTvRepository.channelDao
            // MAX(stop) is null on an empty table, while COUNT gives 0, hence the Long? slot.
            state.value = Triple(
                dao.countPrograms(),
                dao.countProgramChannels(),
                dao.lastProgramStop()
            )
        }
}
