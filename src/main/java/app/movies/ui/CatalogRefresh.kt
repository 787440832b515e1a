/*
 * Keeps one background refresh schedule in step with the refresh settings, and draws the account
 * screen that signs in with a device code, syncs and signs out. scheduleCatalogRefresh turns the
 * two refresh intervals into a single periodic WorkManager job under the unique name
 * "catalog-refresh", or cancels that job. LoginScreen keeps its state in remembered values
 * (connection, pending code, verification address, message, busy flag). It passes them to
 * ConnectAction, SyncStatusJob and SettingsResetAction, and redraws from them and from the sync's
 * status flow.
 */
@file:JvmName("CommonUtilsKt")

package app.movies.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.actions.AppContainer
import app.animation.SECTION_PADDING
import app.animation.TextPillButton
import app.settings.ConnectAction
import app.settings.RequestFocusAction
import app.settings.SettingsResetAction
import app.settings.SyncStatusJob
import app.theme.AppColors
import app.theme.LocalAccentColor
import com.dalvetix.tv.work.CatalogRefreshWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/** Schedules the periodic catalog refresh, or cancels it when it is off or has no interval. */
fun scheduleCatalogRefresh(context: Context, settings: RefreshSettings) {
    val workManager = WorkManager.getInstance(context)
    // Intervals equal to 0 or Long.MAX_VALUE are dropped. For example, catalog 21_600_000 ms and
    // epg 0 leave [21_600_000], which gives 6 hours below.
    val positive = listOf(settings.catalogInterval.intervalMs, settings.epgInterval.intervalMs)
        .filter { it != 0L && it != Long.MAX_VALUE }
    // Work is scheduled only when auto refresh is on and at least one interval remains.
    if (settings.backgroundRefresh && positive.isNotEmpty()) {
        // The shortest remaining interval drives the schedule, in whole hours between 1 and 24.
        val hours = (positive.min() / 3_600_000L).coerceIn(1L, 24L)
        // 5_400_000 ms integer-divides to 1 hour. 1_800_000 ms gives 0, which is raised to 1.
        // 172_800_000 ms gives 48, which is cut to 24. The network constraint holds runs until a
        // connection exists.
        val request = PeriodicWorkRequestBuilder<CatalogRefreshWorker>(hours, TimeUnit.HOURS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // UPDATE changes the already enqueued work of this name rather than adding a second one,
        // so calling this again after a settings change leaves one schedule. The return keeps the
        // cancel below from undoing it.
        workManager.enqueueUniquePeriodicWork("catalog-refresh", ExistingPeriodicWorkPolicy.UPDATE, request)
        return
    }
    // This is reached when background refresh is off or both intervals were filtered out. The
    // shared unique name ties this cancel to the work enqueued above.
    workManager.cancelUniqueWork("catalog-refresh")
}

/**
 * The TorriVel account (route "torrivel"): while signed out, "Se connecter" asks for a device code
 * and shows it with its address until the member approves it; signed in, "Synchroniser maintenant"
 * and "Se déconnecter". A message of the screen wins over the sync's status.
 */
@Composable
fun LoginScreen(viewModel: AppContainer) {
    // Read once: after that only the connect and disconnect actions change it.
    val connected = remember { mutableStateOf(!viewModel.securePrefs.getString("torrivel_token").isNullOrBlank()) }
    // Null means no code is pending. Once set, the code block appears and the first button reads
    // "Nouveau code".
    val userCode = remember { mutableStateOf<String?>(null) }
    val verificationUrl = remember { mutableStateOf("https://www.torrivel.com/device") }
    val message = remember { mutableStateOf<String?>(null) }
    // Here busy is handed only to ConnectAction. The screen itself never reads it.
    val busy = remember { mutableStateOf(false) }
    val syncStatus = viewModel.torriVelSync.status.collectAsState()
    val scope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = RequestFocusAction(focusRequester, null) as suspend CoroutineScope.() -> Unit)
    Column(
        Modifier.fillMaxSize().background(AppColors.background).padding(horizontal = SECTION_PADDING, vertical = 36.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text("TorriVel", color = Color.White, style = MaterialTheme.typography.headlineMedium)
        Text("Ma liste \u21c4 s\u00e9ries suivies et films \u00e0 voir. Un film ou un \u00e9pisode regard\u00e9 \u00e0 90 % est marqu\u00e9 vu sur BetaSeries.",
            color = AppColors.textMuted, style = MaterialTheme.typography.bodyMedium)
        val code = userCode.value
        if (code != null) {
            Spacer(Modifier.height(8.dp))
            Text("Sur ton t\u00e9l\u00e9phone, va sur", color = Color.White)
            Text(verificationUrl.value.removePrefix("https://"), color = LocalAccentColor.current, style = MaterialTheme.typography.titleLarge)
            Text("et tape ce code :", color = Color.White)
            Text(code, Modifier.background(AppColors.surface, RoundedCornerShape(12.dp)).padding(horizontal = 32.dp, vertical = 12.dp),
                color = Color.White, fontSize = 56.sp)
            Text("En attente de validation\u2026", color = AppColors.textMuted)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            if (!connected.value) {
                // Remembering on scope and viewModel keeps one ConnectAction across
                // recompositions. The states it receives are themselves remembered, so it keeps
                // writing to the ones this screen reads.
                val onConnect = remember(scope, viewModel) { ConnectAction(busy, scope, viewModel, message, userCode, verificationUrl, connected) }
                TextPillButton(if (userCode.value == null) "Se connecter" else "Nouveau code", onConnect, Modifier.focusRequester(focusRequester), true)
            } else {
                // Launches SyncStatusJob in the screen's scope.
                TextPillButton("Synchroniser maintenant", { scope.launch { SyncStatusJob(message, viewModel).run() } },
                    Modifier.focusRequester(focusRequester), true)
                // Keyed only on viewModel, this survives recompositions. The action is invoked
                // through a lambda on click.
                val onDisconnect = remember(viewModel) { SettingsResetAction(viewModel, connected, message, 0) }
                TextPillButton("Se d\u00e9connecter", { onDisconnect.invoke() })
            }
        }
        // A screen message hides the sync status until it is cleared. When both are null, no
        // status line is drawn.
        val status = message.value ?: syncStatus.value
        if (status != null) Text(status, color = Color.White)
    }
}
