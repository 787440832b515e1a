/*
 * Refreshes in the background: it returns quietly when the user is signed out or background
 * refresh is off, then refreshes the catalog and loads the EPG, each only when its interval is
 * enabled. Only a failed catalog refresh makes WorkManager retry.
 */
package com.dalvetix.tv.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.dalvetix.tv.SalonApp

/**
 * Rafraîchit le catalogue et le guide EPG en tâche de fond.
 */
class CatalogRefreshWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val container = (applicationContext as SalonApp).container
        // Returning success rather than failure keeps a signed-out state from causing retries.
        if (!container.securePrefs.isSignedIn()) return Result.success()
        val prefs = container.playerSettings.getSettings()
        if (!prefs.backgroundRefresh) return Result.success()
        // Both 0 and Long.MAX_VALUE mean that kind of refresh is switched off.
        val enabledOff = setOf(0L, Long.MAX_VALUE)
        var ok = true
        // Catalogue.
        if (prefs.catalogRefresh.intervalMs !in enabledOff && !container.contentRepository.refreshIfDue(prefs.catalogRefresh.intervalMs)) {
            ok = false
        }
        // EPG.
        if (prefs.epgRefresh.intervalMs !in enabledOff) {
            // The EPG load's outcome is not checked, so it never causes a retry.
            container.liveTvRepository.loadEpg(prefs.epgRefresh.intervalMs)
        }
        return if (ok) Result.success() else Result.retry()
    }
}
