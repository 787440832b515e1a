package app.torrivel.api

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.actions.ActionRunner
import app.actions.AlertDispatchJob
import app.actions.AppContainer
import app.actions.FetchAndStoreJob
import app.actions.RetryFetchJob
import app.actions.SettingsActions
import app.actions.TaskRunner
import app.animation.OptionsDialog
import app.catalog2.AgeFilter
import app.catalog2.Downloading
import app.catalog2.Failed
import app.catalog2.Idle
import app.settings.CacheRefresher
import app.theme.AppColors
import app.theme.LocalAccentColor
import kotlinx.coroutines.launch

// The shell's dialogs: the first-run kids question and age picker, the reports consent, the update
// and the release notes.

/**
 * The dialogs the shell shows over every screen once a provider is stored: first whether to turn
 * the kids profile on (and the child's age), then the reports consent, then the release notes;
 * the update dialog whenever an update is known. The reports the consent allows go out at start,
 * and a blocked or failed catalogue load is reported.
 */
@Composable
fun AppDialogs(container: AppContainer, navController: NavController) {
    LaunchedEffect(container) {
        launch { AlertDispatchJob(container)() }
        CacheRefresher(container)()
    }
    navController.currentBackStackEntryAsState().value
    val settings by container.prefsStore.state.collectAsState()
    val signedIn = container.securePrefs.isSignedIn()
    val showAgePicker = remember { mutableStateOf(false) }
    if (!settings.kidsAsked && signedIn) {
        OptionsDialog("Activer le profil Enfants ?\nAu lancement, « Qui regarde ? » propose un profil limité aux films et séries jeunesse.",
            listOf("Oui, activer le profil Enfants" to { showAgePicker.value = true }, "Non, pas besoin" to {}),
            { TaskRunner(container, 6).invoke() })
    }
    if (showAgePicker.value) {
        OptionsDialog("Quel âge a l'enfant ?\nSeuls les films et séries de son âge seront proposés.",
            AgeFilter.AGE_LIMITS.map { age ->
                // The kids profile turns on with this age, and "Qui regarde ?" opens.
                (if (age < 10) "Moins de 10 ans (tous publics)" else "$age ans") to { ActionRunner(container, navController, age)(); Unit }
            }) { showAgePicker.value = false }
    }
    val license = container.licenseManager
    val showReportPrompt = remember { mutableStateOf(license.getAutoReport() == null) }
    if (showReportPrompt.value && !showAgePicker.value && settings.kidsAsked && signedIn) {
        OptionsDialog("Envoyer les rapports à Marolin ?\nEn cas de souci, le journal de l'app (écrans ouverts, erreurs de lecture, " +
            "plantages) part automatiquement pour qu'il puisse corriger. Aucun mot de passe n'est envoyé.",
            listOf("Oui, envoyer automatiquement" to {
                license.setAutoReport(true)
                container.scope.launch { CacheRefresher(container)() }
                Unit
            }, "Non merci" to { TaskRunner(container, 5).invoke(); Unit })) { SettingsActions(container, showReportPrompt, 0)() }
    }
    UpdateStatusDialog(container)
    val notes = remember {
        val seen = license.prefs.getInt("notesSeen", 0)
        // A fresh install skips the release notes; an older one sees them once.
        when {
            seen == 0 -> { license.prefs.edit().putInt("notesSeen", 49).apply(); null }
            seen < 49 -> license.prefs.getString("notes_49", null)?.let { (license.prefs.getString("notesName_49", null) ?: "0.8.5") to it }
                ?: run { license.prefs.edit().putInt("notesSeen", 49).apply(); null }
            else -> null
        }.let { mutableStateOf(it) }
    }
    val releaseNotes = notes.value?.takeIf { settings.kidsAsked && !showReportPrompt.value }
    if (releaseNotes != null) {
        OptionsDialog("Quoi de neuf dans Ultravision ${releaseNotes.first}\n${releaseNotes.second}", listOf("OK" to {})) {
            SettingsActions(container, notes, 2)()
        }
    }
}

/**
 * The update, by the updater's state: its progress while downloading, retry or close after a
 * failure, and while idle the offer to install the update the licence server announced, until
 * it is put off.
 */
@Composable
fun UpdateStatusDialog(container: AppContainer) {
    val update by container.licenseManager.update.collectAsState()
    val state by container.updateManager.status.collectAsState()
    val dismissed = rememberSaveable { mutableStateOf(false) }
    when (val current = state) {
        is Downloading -> Dialog({}) { DownloadProgress(current.percent) }
        is Failed -> OptionsDialog(current.message, listOf(
            "Réessayer" to { update?.let { container.scope.launch { RetryFetchJob(container, it)() } }; Unit },
            "Fermer" to {})) { SettingsActions(container, dismissed, 1)() }
        is Idle -> {
            val pending = update
            if (pending != null && !dismissed.value) {
                val notes = pending.notes.ifBlank { null }?.let { "\nNouveautés :\n$it" }.orEmpty()
                OptionsDialog("Mise à jour disponible : Ultravision ${pending.versionName}$notes", listOf(
                    "Installer maintenant" to { container.scope.launch { FetchAndStoreJob(container, pending)() }; Unit },
                    "Plus tard" to {})) { dismissed.value = true }
            }
        }
        else -> Unit
    }
}

/** "Téléchargement de la mise à jour…" and the percent done. */
@Composable
private fun DownloadProgress(percent: Int) {
    Column(Modifier.width(480.dp).background(AppColors.surface, RoundedCornerShape(12.dp)).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Téléchargement de la mise à jour…", color = Color.White, style = MaterialTheme.typography.titleMedium)
        Text("$percent %", color = LocalAccentColor.current, style = MaterialTheme.typography.headlineSmall)
    }
}
