/*
 * Restores watch history from the export in three passes (series progress, saved list, movies),
 * each resolved by name and counted once when it matches. It first polls the catalog until it has
 * series, and reads the file only after that. Episode progress and movie completion go through the
 * secondary DAO and are mirrored to torriVelSync. A single log line sums up the run before the
 * file is renamed.
 */
package app.catalog2

import android.content.Context
import app.actions.AppContainer
import app.core.DiagLog
import app.core.JsonUtils
import app.database.FavoriteEntity
import app.database.ProgressEntity
import app.database.SeriesEntity
import kotlinx.coroutines.delay
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.File

/**
 * Import of a TiviMate export file located at
 * /sdcard/Android/data/<pkg>/files/tivimate_import.json.
 *
 * Series episodes, "my list" entries and movies are matched by name against the
 * local catalog; whatever cannot be matched is reported in the log. Once processed,
 * the file is renamed to tivimate_import.done.json.
 */
object TiviMateImporter {

    suspend fun importFromFile(context: Context, container: AppContainer) {
        val file = File(context.getExternalFilesDir(null), "tivimate_import.json")
        // No file means no wait and no work; the polling below runs only when an export is
        // present.
        if (!file.exists()) return

        val catalogDao = container.database.primaryDao()
        val progDao = container.database.secondaryDao()
        // Gives a cold start time to fill the catalog: 60 probes, waiting 5 seconds
        // after each one that finds nothing.
        repeat(60) {
            if (catalogDao.searchSeries(1, "a").isEmpty()) delay(5000)
        }

        // A parse failure or a root that is not an object returns silently without renaming, so
        // the same file is tried again on the next call.
        val root = runCatching {
            JsonUtils.json.parseToJsonElement(file.readText()) as JsonObject
        }.getOrNull() ?: return

        val now = System.currentTimeMillis()
        var imported = 0
        val unmatched = ArrayList<String>()

        val seriesEntries = (JsonUtils.getJsonArray(root, "series") ?: emptyList()).filterIsInstance<JsonObject>()
        seriesEntries.forEachIndexed { index, entry ->
            val showName = JsonUtils.getString(entry, "name") ?: return@forEachIndexed
            val match = catalogDao.seriesByName(showName)
            if (match == null) {
                unmatched.add(showName)
                return@forEachIndexed
            }
            val info = container.contentRepository.getSeriesInfo(match.seriesId)
            if (info == null) {
                unmatched.add(showName)
                return@forEachIndexed
            }
            // Flattens episodes in the order of info.seasons, so the index found below counts
            // every episode before the target across all earlier seasons.
            val episodes = info.seasons.flatMap { info.episodesBySeason[it.number] ?: emptyList() }
            val target = episodes.indexOfFirst {
                it.season == JsonUtils.getInt(entry, "season") && it.number == JsonUtils.getInt(entry, "episode")
            }
            // Skips the show when the season and episode numbers have no matching episode, logging
            // them with the show name.
            if (target < 0) {
                unmatched.add("$showName S${JsonUtils.getInt(entry, "season")}E${JsonUtils.getInt(entry, "episode")}")
                return@forEachIndexed
            }
            // Earlier entries of the export get older timestamps, one minute per remaining entry.
            val base = now - (JsonUtils.getJsonArray(root, "series")!!.size - index) * 60_000L
            // Every episode before the target is marked completed, at base minus target plus i, so
            // with target 4 they land at base minus 4 through base minus 1, just before the resume
            // row.
            episodes.take(target).forEachIndexed { i, episode ->
                progDao.upsert(makeEpisodeItem(match, episode, true, base - target + i))
            }
            // The flag is compared as the string "true". The resumed episode gets the newest
            // stamp, base.
            if (JsonUtils.getString(entry, "resume") == "true") {
                progDao.upsert(makeEpisodeItem(match, episodes[target], false, base))
            }
            // Only the last completed episode is sent to sync. With target 0 there is none.
            if (target > 0) {
                val last = episodes[target - 1]
                container.torriVelSync.updateEpisodeWatched(match.seriesId, last.season, last.number, true, true)
            }
            imported++
        }

        // Each saved-list element is read as a plain string name.
        for (element in JsonUtils.getJsonArray(root, "myList") ?: emptyList()) {
            val showName = element.jsonPrimitive.content
            val match = catalogDao.seriesByName(showName)
            if (match == null) {
                unmatched.add(showName)
                continue
            }
            // The content key has the form "series:<seriesId>", stamped with now.
            progDao.insertMyList(FavoriteEntity(0, "series:${match.seriesId}", "series", match.seriesId, now))
            container.torriVelSync.addSeriesToList(match.seriesId)
            imported++
        }

        for (m in (JsonUtils.getJsonArray(root, "movies") ?: emptyList()).filterIsInstance<JsonObject>()) {
            val title = JsonUtils.getString(m, "name") ?: continue
            val match = catalogDao.movieByName(title)
            if (match == null) {
                unmatched.add(title)
                continue
            }
            // Rows go to profile 0 when the entry has no profile.
            val profile = JsonUtils.getInt(m, "profile") ?: 0
            val contentId = "movie:${match.streamId}"
            // When markCompleted reports 0, no existing row was changed, so a completed row is
            // inserted with zero position and duration.
            if (progDao.markCompleted(now, profile, contentId) == 0) {
                progDao.upsert(ProgressEntity(
                    profile,
                    contentId,
                    "movie",
                    match.streamId,
                    null,
                    match.name,
                    null,
                    match.poster,
                    match.ext,
                    0L,
                    0L,
                    now,
                    true
                ))
            }
            // Only profile 0 is synced to TorriVel; other profiles stay local.
            if (profile == 0) {
                container.torriVelSync.updateMovieWatched(match.streamId, true)
            }
            imported++
        }

        DiagLog.log("tivimate", "Import TiviMate : $imported élément(s) repris" +
            if (unmatched.isNotEmpty()) ", introuvables : " + unmatched.joinToString() else "")
        // The result of renameTo is not checked.
        file.renameTo(File(file.parentFile, "tivimate_import.done.json"))
    }

    /**
     * Builds a profile 0 row. Completed episodes get position 0 and others get 60000. The duration
     * is converted to milliseconds, so 2700 seconds gives 2700000, and a missing duration gives 0.
     */
    fun makeEpisodeItem(series: SeriesEntity, episode: Episode, completed: Boolean, updatedAt: Long): ProgressEntity =
        ProgressEntity(
            0,
            "episode:${episode.episodeId}",
            "episode",
            episode.episodeId,
            series.seriesId,
            series.name,
            "S${episode.season} \u00c9${episode.number} \u00b7 ${episode.title}",
            episode.image,
            episode.extension,
            if (completed) 0L else 60_000L,
            (episode.durationSecs ?: 0) * 1000L,
            updatedAt,
            completed
        )
}
