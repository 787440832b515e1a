@file:JvmName("CommonUtilsKt")

package app.movies.ui

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.dalvetix.tv.work.CatalogRefreshWorker
import java.util.concurrent.TimeUnit

/** Schedules the periodic catalog refresh, or cancels it when it is off or has no interval. */
fun scheduleCatalogRefresh(context: Context, settings: RefreshSettings) {
    val workManager = WorkManager.getInstance(context)
    // Both 0 and Long.MAX_VALUE mean the interval is off, so they are left out.
    val positive = listOf(settings.firstInterval.intervalMs, settings.secondInterval.intervalMs)
        .filter { it != 0L && it != Long.MAX_VALUE }
    // Work is scheduled only when auto refresh is on and at least one interval remains.
    if (settings.autoRefresh && positive.isNotEmpty()) {
        // The shortest remaining interval drives the schedule, in whole hours between 1 and 24.
        val hours = (positive.min() / 3_600_000L).coerceIn(1L, 24L)
        val request = PeriodicWorkRequestBuilder<CatalogRefreshWorker>(hours, TimeUnit.HOURS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        workManager.enqueueUniquePeriodicWork("catalog-refresh", ExistingPeriodicWorkPolicy.UPDATE, request)
        return
    }
    workManager.cancelUniqueWork("catalog-refresh")
}
