package app.episodes.ui

import android.os.CancellationSignal
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.StringUtil
import app.actions.AppContainer
import app.database.ProgressQueryCallable
import app.database.SeriesEntity

internal suspend fun SeriesProgressQuery(
    repository: AppContainer,
    loadingFlag: MutableState<Boolean>,
    seriesList: State<List<Pair<SeriesEntity, *>>>,
    episode: MutableState<Int>,
) {
    // This runs at most once, because loadingFlag is set at the end. A single series needs no
    // choosing.
    if (loadingFlag.value || seriesList.value.size <= 1) {
        return
    }
    val progressRepository = repository.progressRepository
    val ids = seriesList.value.map { it.first.id }
    val dao = progressRepository.dao
    val profileId = progressRepository.profileId
    // Most recent progress entry of this profile across all listed series
    val sql = buildString {
        append("SELECT * FROM progress WHERE profileId = ? AND seriesId IN (")
        StringUtil.appendPlaceholders(this, ids.size)
        append(") ORDER BY updatedAt DESC LIMIT 1")
    }
    // There is one argument for the profile id plus one per series id. Binding indexes start at 1.
    val query = RoomSQLiteQuery.acquire(sql, ids.size + 1)
    query.bindLong(1, profileId.toLong())
    var index = 2
    for (id in ids) {
        query.bindLong(index, id.toLong())
        index++
    }
    val progress = CoroutinesRoom.execute(dao.db, false, CancellationSignal(), ProgressQueryCallable(dao, query, 6))
    val progressFlag = progress?.progress
    // Episode is written only when a progress value exists and differs, avoiding a redundant state
    // change.
    if (progressFlag != null && progressFlag != episode.value) {
        episode.value = progressFlag
    }
    // This is set even when no row matched, so the query is not repeated.
    loadingFlag.value = true
    return
}
