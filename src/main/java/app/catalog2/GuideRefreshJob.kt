/*
 * Refreshes the programme guide. It skips the download when the stored epg_refresh time is recent
 * and programmes already exist. Otherwise it downloads the guide for the current source into the
 * cache, imports it and records the time. guideStatusState holds the progress text and is cleared
 * on success. The downloaded file is deleted in every outcome.
 */
package app.catalog2

import app.catalog.CatalogReader
import app.core.DiagLog
import app.database.MetaEntity
import app.xtream.fileFetch
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LiveTvRepository.guideRefreshJob(maxAgeMillis: Long): Boolean {
    // A missing or non-numeric value becomes 0, so the elapsed time is huge and the refresh runs.
    val last = database.primaryDao().getMetaValue("epg_refresh")?.toLongOrNull() ?: 0L
    // Both conditions are needed to skip. For example, with a last refresh 2 h ago, a 6 h maximum
    // age and zero programmes, the download still happens.
    if (System.currentTimeMillis() - last < maxAgeMillis &&
        channelDao.countPrograms() > 0
    ) return true
    val acc = sessionProvider.getCurrentSource() ?: return false
    val file = File(appContext.cacheDir, "catalog/xmltv.xml")
    file.parentFile?.mkdirs()
    return try {
        guideStatusState.value = "Téléchargement du guide…"
        // The download runs on the IO dispatcher so it does not block the caller's context.
        withContext(Dispatchers.IO) { fileFetch(acc, file) }
        guideStatusState.value = "Lecture du guide…"
        val imported = importGuide(file)
        database.primaryDao().upsertProgress(
            MetaEntity("epg_refresh", System.currentTimeMillis().toString())
        )
        DiagLog.log(
            "guide",
            "$imported programmes importés (${file.length() / 1024} Ko)",
        )
        guideStatusState.value = null
        refreshCountState.value = refreshCountState.value + 1
        true
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        // This message stays visible because guideStatusState is reset only on success.
        guideStatusState.value = "Guide indisponible : ${CatalogReader.describeError(error)}"
        DiagLog.log("guide", "Échec : ${error.message}")
        false
    } finally {
        // The finally block also runs on cancellation, so no partial file is left in the cache.
        file.delete()
    }
}
