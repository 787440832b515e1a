package app.settings

import android.os.CancellationSignal
import androidx.compose.runtime.ProduceStateScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.database.ChannelQuery

class LoadEpgStatsJob(
    private val state: ProduceStateScope<Triple<Int, Int, Long?>>,
    private val repository: app.actions.AppContainer
) {

    suspend fun run() {
            // Each statistic is a separate query on the EPG table.
            val countDao = repository.mediaSyncer.channelDao
            // Zero bind arguments, because none of these three queries takes a parameter.
            val countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM epg", 0)
            val countSignal = CancellationSignal()
            // The false argument keeps each read outside a transaction; every query gets its own
            // cancellation signal.
            val epgCount = CoroutinesRoom.execute(countDao.db, false, countSignal, ChannelQuery(countDao, countQuery, 8))

            val channelsDao = repository.mediaSyncer.channelDao
            val channelsQuery = RoomSQLiteQuery.acquire("SELECT COUNT(DISTINCT channel) FROM epg", 0)
            val channelsSignal = CancellationSignal()
            val epgChannels = CoroutinesRoom.execute(channelsDao.db, false, channelsSignal, ChannelQuery(channelsDao, channelsQuery, 10))

            val stopDao = repository.mediaSyncer.channelDao
            val stopQuery = RoomSQLiteQuery.acquire("SELECT MAX(stop) FROM epg", 0)
            val stopSignal = CancellationSignal()
            // MAX(stop) is null on an empty table, while COUNT gives 0, hence the Long? slot.
            val lastStop = CoroutinesRoom.execute(stopDao.db, false, stopSignal, ChannelQuery(stopDao, stopQuery, 9))

            state.value = Triple(
                epgCount,
                epgChannels,
                lastStop
            )
        }
}
