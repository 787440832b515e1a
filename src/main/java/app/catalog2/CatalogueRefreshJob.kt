/*
 * Runs one catalogue refresh on CatalogRepository. It skips the work when the last refresh is too
 * recent, and otherwise syncs from the current source or falls back to importing the playlist M3U.
 * It then stores the time, logs the counts and reports the status. Failures are logged and
 * reported, and the function returns false.
 */
package app.catalog2

import app.catalog.CatalogReader
import app.core.DiagLog
import app.database.MetaEntity
import java.text.NumberFormat
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun CatalogRepository.catalogueRefreshJob(minIntervalMillis: Long): Boolean {
    val startedAt = System.currentTimeMillis()
    // The check only applies when minIntervalMillis is positive. For example, with an interval of
    // 3600000 and a last refresh 600000 ms ago, it returns true without doing anything.
    if (minIntervalMillis > 0 && startedAt - getLastRefresh() < minIntervalMillis) return true
    // The refreshStartedAt field feeds the duration in both the success log and the failure log.
    refreshStartedAt = System.currentTimeMillis()
    return try {
        val acc = getCurrentSource()
        if (acc != null) {
            syncCatalog(acc)
            reportStatus("Chaînes")
            // A failing live hook is only logged, so it never fails the refresh.
            runCatching {
                liveRefreshHook?.invoke(acc)
            }.onFailure { error ->
                DiagLog.log("direct", "Chaînes : ${error.message}")
            }
        } else {
            // With no source and no playlist URL, it returns false before last_refresh is written.
            val playlistUrl = getPlaylistUrl() ?: return false
            importPlaylistM3u(playlistUrl)
        }
        // The timestamp is stored only after the import has succeeded.
        contentDao.upsertProgress(MetaEntity("last_refresh", System.currentTimeMillis().toString()))
        val fmt = NumberFormat.getIntegerInstance(Locale.FRANCE)
        val channelCount = fmt.format(database.tertiaryDao().countAll())
        val movieCount = fmt.format(contentDao.countMovies())
        val summary = "$channelCount chaînes, " +
                "$movieCount films, " +
                "${fmt.format(contentDao.countSeries())} séries"
        DiagLog.log("catalogue", "Terminé en ${(System.currentTimeMillis() - refreshStartedAt) / 1000} s : $summary")
        reportStatus(summary)
        reportIdle()
        refreshCount.value = refreshCount.value + 1
        true
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it is not reported as a refresh failure.
        throw e
    } catch (e: Throwable) {
        DiagLog.log("catalogue", "Échec après ${(System.currentTimeMillis() - refreshStartedAt) / 1000} s : ${e.javaClass.simpleName} ${e.message}")
        reportError(CatalogReader.describeError(e))
        false
    }
}
