/*
 * Builds the settings list from three collected flows (the licence manager's update notice, the
 * player settings and the profile store) plus direct reads of secure preferences, recomposing each
 * row when those values change. Clicks go either to one of the seven navigation callbacks or to
 * small action objects built from the container and an index. Background numbers such as counts,
 * guide stats, the subscription and the cache size load through produceState or LaunchedEffect and
 * show "…" until they arrive. The first row takes focus once on entry, and the parental-code
 * editor shares its open flag and typed digits with the screen.
 */
package app.settings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.actions.AppContainer
import app.actions.SettingsActions
import app.actions.TaskRunner
import app.catalog2.AgeFilter
import app.catalog2.AppUpdate
import app.catalog2.CatalogError
import app.catalog2.CatalogLoading
import app.catalog2.LicenseState
import app.episodes.ui.StateSetterCallback
import app.search2.FilterFunction
import app.search2.ToggleAction
import app.ui.SettingsRow
import app.ui.formatOffset
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The settings list (route "settings"): the pending update, then the sections Compte, Mises à
 * jour, Direct et séries, Son, Sous-titres, Profils, Affichage, Lecteur and Informations. Each row
 * edits its store through the code's own actions; the seven callbacks open the sub-screens.
 */
@Composable
fun settingsScreen(
    container: AppContainer,
    onSetup: () -> Unit,
    onKeys: () -> Unit,
    onTorriVel: () -> Unit,
    onDiagnostic: () -> Unit,
    onHiddenCategories: () -> Unit,
    onHomeRows: () -> Unit,
    onProfiles: () -> Unit,
) {
    // The context reaches the refresh-schedule actions and the cache row.
    val context = LocalContext.current
    // Read through collectAsState, so a new update notice adds or removes the top row without
    // leaving the screen.
    val update by container.licenseManager.update.collectAsState()
    // Most rows below read their value from prefs, so a change saved by any row's action redraws
    // that row's text.
    val prefs by container.playerSettings.settingsFlow.collectAsState()
    // Drives the Profils and Affichage sections, including whether the kids-only rows exist at
    // all.
    val profile by container.prefsStore.state.collectAsState()
    // Kept at screen level rather than inside the lazy item, so the editor's open flag and typed
    // digits are not lost when that item scrolls out of composition.
    val pinOpen = remember { mutableStateOf(false) }
    val pin = remember { mutableStateOf("") }
    // Attached to the account row's Column. Focus starts there, not on the update row above it.
    val firstRow = remember { FocusRequester() }
    // Keyed on Unit, so this runs once each time the screen enters composition. RequestFocusTask
    // runs its body synchronously and drops any exception from requestFocus, so a row that is not
    // yet attached leaves focus where it is instead of crashing.
    LaunchedEffect(Unit) {
        // The cast is unchecked because RequestFocusTask is declared as a Function2 rather than as
        // a suspend lambda type.
        @Suppress("UNCHECKED_CAST")
        (RequestFocusTask(firstRow, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 48.dp, vertical = 24.dp)) {
        // Present only while an update notice exists. The explicit key keeps it distinct from the
        // unkeyed items that follow.
        update?.let { item("update") { UpdateRow(container, it) } }
        item { SectionTitle("Compte") }
        item { AccountRow(container, firstRow, onSetup) }
        item { KeysRow(container, onKeys) }
        item {
            // A missing or blank token both show "Se connecter". Any other stored value shows the
            // connected label.
            val token = container.securePrefs.getString("torrivel_token")
            SettingsRow("Compte TorriVel", if (token.isNullOrBlank()) "Se connecter" else "Connecté ✓", onClick = onTorriVel)
        }
        item { SettingsRow("Diagnostic (réseau, serveur, flux)", "Tester", onClick = onDiagnostic) }
        item { FeedbackRow(container) }
        item { ReportsRow(container) }

        item { SectionTitle("Mises à jour") }
        // This row and the guide row each pass a DialogLauncher and an OpenSettingsAction with
        // different indices. Index 0 of OpenSettingsAction is the one used by the standby row
        // below.
        item {
            SettingsRow("Chaînes, films et séries", prefs.catalogRefresh.label,
                DialogLauncher(container, context, 0), OpenSettingsAction(container, context, 1))
        }
        item {
            SettingsRow("Guide TV", prefs.epgRefresh.label,
                DialogLauncher(container, context, 1), OpenSettingsAction(container, context, 2))
        }
        item {
            SettingsRow("Aussi quand la TV est en veille", if (prefs.backgroundRefresh) "Oui" else "Non",
                onClick = OpenSettingsAction(container, context, 0))
        }
        item { ReloadCatalogueRow(container) }
        item { ReloadGuideRow(container) }

        item { SectionTitle("Direct et séries") }
        item {
            SettingsRow("Aperçu vidéo de la chaîne dans le Direct",
                if (prefs.livePreview) "Oui" else "Non (économise la connexion)", onClick = TaskRunner(container, 11))
        }
        item {
            SettingsRow("Épisode suivant automatique",
                if (prefs.autoNext) "Oui" else "Non (bouton seulement)", onClick = TaskRunner(container, 12))
        }
        // The two up-next rows exist only while autoNext is on. Switching it off removes them from
        // the list.
        if (prefs.autoNext) {
            item {
                val seconds = prefs.upNextLeadSec
                // Examples: 45 gives "45 s", 120 gives "2 min", and 90 gives "1 min 30", with no
                // unit after the leftover seconds.
                val text = if (seconds < 60) "$seconds s"
                else "${seconds / 60} min" + (if (seconds % 60 > 0) " ${seconds % 60}" else "")
                SettingsRow("Proposer l'épisode suivant", "$text avant la fin",
                    SettingsActionHandler(container, 0), TaskRunner(container, 13))
            }
            item {
                SettingsRow("Compte à rebours avant l'épisode suivant", "${prefs.autoNextSec} s",
                    SettingsActionHandler(container, 1), TaskRunner(container, 14))
            }
        }

        item { SectionTitle("Son") }
        item {
            SettingsRow("Son numérique (passthrough Dolby / DTS)", if (prefs.passthrough) "Activé" else "Désactivé",
                onClick = TaskRunner(container, 15))
        }
        item {
            SettingsRow("Passthrough sur le direct / replay",
                if (prefs.passthroughLive) "Activé" else "Désactivé (recommandé)", onClick = TaskRunner(container, 16))
        }
        item {
            SettingsRow("Langue audio préférée", if (prefs.audioLanguage == "fr") "Français" else "VO",
                onClick = TaskRunner(container, 17))
        }
        item {
            SettingsRow("Piste surround (5.1 / Atmos) par défaut", if (prefs.surroundFirst) "Oui" else "Non",
                onClick = TaskRunner(container, 18))
        }
        // Offset rows pass one action only, so they have no separate click handler.
        item { SettingsRow("Décalage du son", formatOffset(prefs.audioDelayMs), SettingsActionHandler(container, 2)) }

        item { SectionTitle("Sous-titres") }
        item {
            SettingsRow("Par défaut", prefs.subtitles.label, SettingsActionHandler(container, 3), TaskRunner(container, 19))
        }
        // The size is shown as a percentage with a single action, like the offset rows.
        item { SettingsRow("Taille", "${prefs.subtitleSize} %", SettingsActionHandler(container, 4)) }
        item {
            SettingsRow("Couleur", prefs.subtitleColor.label, SettingsActionHandler(container, 5), TaskRunner(container, 20))
        }
        item {
            SettingsRow("Fond derrière le texte", if (prefs.subtitleBackground) "Oui" else "Non",
                onClick = TaskRunner(container, 21))
        }
        item { SettingsRow("Décalage", formatOffset(prefs.subtitleDelayMs), SettingsActionHandler(container, 6)) }

        item { SectionTitle("Profils") }
        item {
            SettingsRow("Profil Enfants",
                if (profile.kidsProfileEnabled) "Activé (« Qui regarde ? » au lancement)" else "Désactivé",
                onClick = TaskRunner(container, 22))
        }
        // The age row appears only while the kids profile is on.
        if (profile.kidsProfileEnabled) {
            item {
                val age = profile.kidsMaxAge
                // Ages under 10 read as all audiences, so 9 shows the same text as 0, while 12
                // shows "12 ans". The second handler calls a fresh FilterFunction with 1.
                SettingsRow("Âge de l'enfant", if (age < 10) "Moins de 10 ans (tous publics)" else "$age ans",
                    FilterFunction(container, AgeFilter.AGE_LIMITS),
                    { FilterFunction(container, AgeFilter.AGE_LIMITS)(1) })
            }
        }
        item {
            // Read on each recomposition of this item. A blank or missing code shows "Aucun".
            val stored = container.securePrefs.getString("parental_pin")
            SettingsRow("Code parental", if (stored.isNullOrBlank()) "Aucun" else "Défini ••••",
                onClick = ToggleAction(pinOpen, 1))
        }
        // The editor is inserted as its own item just below the code row while pinOpen is true.
        if (pinOpen.value) item { PinEditor(container, pin, pinOpen) }
        if (profile.kidsProfileEnabled) {
            item { SettingsRow("Changer de profil", "Qui regarde ?", onClick = onProfiles) }
        }

        item { SectionTitle("Affichage") }
        item {
            SettingsRow("Couleur d'accent", profile.accent.label, SettingsActionHandler(container, 7), TaskRunner(container, 23))
        }
        item {
            SettingsRow("Taille des affiches", profile.posterSize.label,
                SettingsActionHandler(container, 8), TaskRunner(container, 24))
        }
        item { SettingsRow("Rangées de l'accueil", "Ordre, masquer", onClick = onHomeRows) }
        item {
            SettingsRow("Catégories masquées", "${profile.hiddenCategories.size} masquée(s)", onClick = onHiddenCategories)
        }
        item {
            SettingsRow("Affiches", if (prefs.officialPosters) "Officielles (TMDB)" else "Du fournisseur",
                onClick = TaskRunner(container, 25))
        }

        item { SectionTitle("Lecteur") }
        item {
            SettingsRow("Extraits en fond de l'accueil", if (prefs.backgroundTrailers) "Oui" else "Non",
                onClick = TaskRunner(container, 26))
        }
        item {
            SettingsRow("Décalage du son des bandes-annonces", formatOffset(prefs.trailerAudioDelayMs),
                SettingsActionHandler(container, 9))
        }
        item {
            SettingsRow("Lecteur des bandes-annonces", prefs.trailerPlayer.label,
                SettingsActionHandler(container, 10), TaskRunner(container, 27))
        }
        item {
            SettingsRow("Son des extraits", if (prefs.trailerSound) "Oui" else "Muet", onClick = TaskRunner(container, 28))
        }
        item {
            SettingsRow("Format d'image", if (prefs.zoom) "Zoom (plein écran)" else "Original",
                onClick = TaskRunner(container, 29))
        }
        item {
            SettingsRow("Mémoire tampon", prefs.buffer.label,
                SettingsActionHandler(container, 11), SettingsClickAction(container, 0))
        }
        item {
            SettingsRow("Sauts gauche / droite", "${prefs.seekStepSec} s",
                SettingsActionHandler(container, 12), SettingsClickAction(container, 1))
        }
        item {
            SettingsRow("Lecture en tunnel", if (prefs.tunneling) "Activée" else "Désactivée (recommandé)",
                onClick = SettingsClickAction(container, 2))
        }
        item {
            SettingsRow("Lecteur externe (films, séries)", if (prefs.externalPlayer) "Oui" else "Non",
                onClick = SettingsClickAction(container, 3))
        }
        item {
            SettingsRow("Moteur", prefs.engine.label, SettingsActionHandler(container, 13), SettingsClickAction(container, 4))
        }
        item {
            SettingsRow("Fréquence d'image du contenu", prefs.frameRate.label,
                SettingsActionHandler(container, 14), SettingsClickAction(container, 5))
        }

        item { SectionTitle("Informations") }
        item { SubscriptionRow(container) }
        item {
            // Keyed on container, so the counts load once per container. The list's first three
            // entries are films, series and channels, in that order.
            val counts = produceState<List<Int?>?>(null, container) { LoadCountsJob(container).run(this) }.value
            // With the French locale, thousands are grouped, as in "12 345".
            val number = NumberFormat.getIntegerInstance(Locale.FRANCE)
            SettingsRow("Contenu", counts?.let {
                "${number.format(it[0])} films · ${number.format(it[1])} séries · ${number.format(it[2])} chaînes"
            } ?: "…")
        }
        item {
            // The third value is the end of the guide's data. When it is null, the "jusqu'au" part
            // is left out.
            val stats = produceState<Triple<Int, Int, Long?>?>(null, container) { LoadEpgStatsJob(this, container).run() }.value
            SettingsRow("Guide TV", stats?.let { (programs, channels, last) ->
                NumberFormat.getIntegerInstance(Locale.FRANCE).format(programs) + " programmes · $channels chaînes" +
                    (last?.let { " · jusqu'au " + formatDate(it) } ?: "")
            } ?: "…")
        }
        item { CacheRow(context) }
        item { InfoRows(container, context) }
        item {
            Text("Barre de son en eARC : sur la TV, Son → Sortie audio numérique = Auto / Passthrough, et eARC activé. " +
                "Fréquence « Toujours » : active aussi « Adapter la fréquence d'image » dans les réglages Google TV.",
                Modifier.padding(16.dp), color = Color.Gray, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** A section's heading. */
@Composable
private fun SectionTitle(text: String) {
    // The top padding is what separates one section from the previous one.
    Text(text, Modifier.padding(start = 16.dp, top = 24.dp, bottom = 8.dp),
        color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleMedium)
}

/** The update the licence server announced; OK downloads and installs it. */
@Composable
private fun UpdateRow(container: AppContainer, update: AppUpdate) {
    SettingsRow("Mise à jour disponible", "Ultravision ${update.versionName} · OK pour installer") {
        // The job is launched in container.scope rather than a composition scope, so leaving the
        // screen does not cancel the download.
        container.scope.launch { DownloadUpdateJob(container, update).run() }
    }
}

/** The provider account; OK opens the setup form. */
@Composable
private fun AccountRow(container: AppContainer, focus: FocusRequester, onSetup: () -> Unit) {
    val store = container.securePrefs
    val user = store.getString("user")
    val value = when {
        // The scheme is cut from the server value. A value without "://" stays whole, and a
        // missing server leaves only "user · ".
        user != null -> user + " · " + store.getString("server").orEmpty().substringAfter("://")
        // A playlist is reported only when no user is stored, because the user check comes first.
        store.getString("m3u") != null -> "Playlist M3U"
        else -> "Aucun"
    }
    Column(Modifier.focusRequester(focus)) { SettingsRow("Fournisseur", value, onClick = onSetup) }
}

/** Which API keys are stored; OK opens the keys screen. */
@Composable
private fun KeysRow(container: AppContainer, onKeys: () -> Unit) {
    // A blank key counts as absent, the same as a missing one.
    val tmdb = !container.securePrefs.getString("tmdb_key").isNullOrBlank()
    val torriVel = !container.securePrefs.getString("torrivel_key").isNullOrBlank()
    // Both markers are always shown, joined by two spaces.
    SettingsRow("Clés TMDB / TorriVel", listOf(if (tmdb) "TMDB ✓" else "TMDB —", if (torriVel) "TorriVel ✓" else "TorriVel —")
        .joinToString("  "), onClick = onKeys)
}

/** "Donner mon avis…": opens the feedback dialog. */
@Composable
private fun FeedbackRow(container: AppContainer) {
    // The dialog's open flag is local to this item. ToggleAction gets index 2 for the row and 3
    // for closing.
    val open = remember { mutableStateOf(false) }
    SettingsRow("Donner mon avis, proposer une amélioration", "Écrire ou dicter", onClick = ToggleAction(open, 2))
    if (open.value) FeedbackDialog(container, ToggleAction(open, 3))
}

/** Whether the journal and crash reports go out on their own. */
@Composable
private fun ReportsRow(container: AppContainer) {
    // Read once when the item first composes, with a null consent counting as "Non".
    // SettingsActions receives the same state so the label can follow its change.
    val enabled = remember { mutableStateOf(container.licenseManager.getAutoReport() == true) }
    SettingsRow("Envoyer les rapports à Lumora", if (enabled.value) "Oui (automatique)" else "Non", onClick = SettingsActions(container, enabled, 5))
}

/** "Recharger chaînes, films et séries": the catalogue's state, or its last load and the next one. */
@Composable
private fun ReloadCatalogueRow(container: AppContainer) {
    val state = container.contentRepository.loadState.collectAsState()
    // Keyed on the load state, so every change of state restarts the job and re-reads the last run
    // time, with 0 meaning never run.
    val lastRun by produceState(0L, state.value) { LoadValueJob(this, container).run() }
    val interval = container.playerSettings.settingsFlow.collectAsState().value.catalogRefresh
    // Loading and failure take precedence. Otherwise a last run above 0 shows its time plus the
    // next run: nothing when refresh is off, the launch note when it runs at launch, or the last
    // run plus the interval.
    val text = when (val current = state.value) {
        is CatalogLoading -> "En cours : ${current.stage}…"
        is CatalogError -> "Échec : ${current.message}"
        else -> if (lastRun > 0L) "Dernière : " + formatDateTime(lastRun) + describeNextRun(lastRun, interval) else "Recharger"
    }
    SettingsRow("Recharger chaînes, films et séries", text, onClick = RefreshAction(container, state, 0))
}

/** "Recharger le guide TV": the guide's step or failure, or its last load and the next one. */
@Composable
private fun ReloadGuideRow(container: AppContainer) {
    val state = container.liveTvRepository.guideStatus.collectAsState()
    val lastRun by produceState(0L, state.value) { LoadStateJob(this, container).run() }
    val interval = container.playerSettings.settingsFlow.collectAsState().value.epgRefresh
    // A non-null guide status string is shown as it is. Only null falls back to the last-run text.
    val text = state.value
        ?: if (lastRun > 0L) "Dernier : " + formatDateTime(lastRun) + describeNextRun(lastRun, interval) else "Recharger"
    SettingsRow("Recharger le guide TV", text, onClick = RefreshAction(container, state, 1))
}

/** The new parental code, saved by "Enregistrer" (fewer than four digits removes it). */
@Composable
private fun PinEditor(container: AppContainer, pin: MutableState<String>, open: MutableState<Boolean>) {
    val field = remember { FocusRequester() }
    // Focuses the field when the editor appears. A failure is dropped, as it is for the screen's
    // first row.
    LaunchedEffect(Unit) {
        @Suppress("UNCHECKED_CAST")
        (RequestFocusTask(field, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // Only digits are kept, capped at eight: "12a34" becomes "1234", and "123456789" becomes
        // "12345678".
        OutlinedTextField(pin.value, { pin.value = it.filter(Char::isDigit).take(8) },
            Modifier.width(320.dp).focusRequester(field), label = { Text("Nouveau code parental") }, singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword))
        // Index 1 chooses this reset action's behaviour, and the action receives both the typed
        // code and the open flag.
        Button({ SettingsResetAction(container, pin, open, 1).invoke() }) { Text("Enregistrer") }
    }
}

/** The subscription from the last account info: status, expiry and connections. */
@Composable
private fun SubscriptionRow(container: AppContainer) {
    val account = produceState<java.io.Serializable?>(null, container) { LoadSerializableJob(this, container).run() }.value
    // Starts at 1 and falls back to 1 on null, so the plural "s" appears only for a maximum above
    // one.
    val max = produceState<Int?>(1, container) { LoadResultJob(this, container).run() }.value ?: 1
    @Suppress("UNCHECKED_CAST")
    val summary = (account as? Triple<String, Long, Int>)?.let { (status, expiry, active) ->
        listOf(status,
            if (expiry > 0L) "expire le " + SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(Date(expiry * 1000))
            else "sans date de fin",
            "$active / $max connexion" + if (max > 1) "s" else "").joinToString(" · ")
    } ?: "Inconnu (recharge les chaînes)"
    SettingsRow("Abonnement", summary)
}

/** The cache's size; OK empties the image cache. */
@Composable
private fun CacheRow(context: Context) {
    // Null until the size arrives, which shows "…".
    val size = remember { mutableStateOf<Long?>(null) }
    // Keyed on context, and the size is computed on the IO dispatcher off the main thread.
    LaunchedEffect(context) {
        @Suppress("UNCHECKED_CAST")
        size.value = withContext(Dispatchers.IO, CacheSizeCoroutine(context, null) as suspend CoroutineScope.() -> Long)
    }
    val scope = rememberCoroutineScope()
    // The bytes are divided by 1048576 with integer division, so 5,000,000 bytes shows "4 Mo".
    SettingsRow("Cache (images, fichiers temporaires)", size.value?.let { "${it / 1048576} Mo · OK pour vider" } ?: "…") {
        @Suppress("UNCHECKED_CAST")
        scope.launch(Dispatchers.IO, block = ClearImageCacheCoroutine(context, size, null) as suspend CoroutineScope.() -> Unit)
    }
}

/** Licence, the companion home screen app and the version, with the update check. */
@Composable
private fun InfoRows(container: AppContainer, context: Context) {
    val license by container.licenseManager.state.collectAsState()
    val update by container.licenseManager.update.collectAsState()
    val valid = license as? LicenseState.Valid
    // Only a Valid licence is described. A blank label is dropped, and any other state shows "—".
    SettingsRow("Licence", valid?.let {
        listOfNotNull(it.label.ifBlank { null },
            if (it.expiresAt > 0L) "expire le " + SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(Date(it.expiresAt))
            else "sans fin",
            if (it.offline) "hors ligne" else null).joinToString(" · ")
    } ?: "—")
    // getPackageInfo throws when the package is absent, which runCatching turns into false. The
    // result is remembered, so an install made meanwhile shows only after the row is composed
    // anew.
    val installed = remember { runCatching { context.packageManager.getPackageInfo("com.dalvetix.home", 0) }.isSuccess }
    SettingsRow("Écran d'accueil Ultravision", if (installed) "Installé · OK pour le mettre à jour" else "OK pour l'installer",
        onClick = SettingsClickAction(container, 6))
    val message = remember { mutableStateOf<String?>(null) }
    // Priority order: a pending update first, then the last check message, then the prompt to
    // search.
    val suffix = update?.let { " · OK pour installer la " + it.versionName }
        ?: message.value?.let { " · $it" } ?: " · OK pour rechercher une mise à jour"
    SettingsRow("Version", "Ultravision 0.8.5 (49)$suffix") {
        // The update is captured at click time, so the launched coroutine acts on the notice the
        // row showed.
        val pending = update
        container.scope.launch {
            if (pending != null) DownloadUpdateJob(container, pending).run() else UpToDateChecker(message, container).run()
        }
    }
}

/** The version row's check: re-reads the licence, whose reply carries any update notice. */
class UpToDateChecker(private val message: MutableState<String?>, private val container: AppContainer) {
    /**
     * The message is set before the check, so "recherche…" shows while it runs. It is cleared to
     * null when an update turns up, letting the row's suffix name that version instead.
     */
    suspend fun run() {
        message.value = "recherche…"
        // Afterwards the update flow is read directly, so "à jour" appears only when no notice
        // came back.
        SafeCallJob(container).run()
        message.value = if (container.licenseManager.update.value == null) "à jour" else null
    }
}

/** The feedback dialog: the message, sent as a report of kind "avis" by "Envoyer". */
@Composable
fun FeedbackDialog(container: AppContainer, onClose: () -> Any?) {
    val scope = rememberCoroutineScope()
    val message = remember { mutableStateOf("") }
    val status = remember { mutableStateOf<String?>(null) }
    val field = remember { FocusRequester() }
    // Wraps onClose so that both the dialog's dismissal and the cancel button get a function
    // returning Unit.
    val close = { onClose(); Unit }
    // Puts the cursor in the message field as soon as the dialog opens.
    LaunchedEffect(Unit) {
        @Suppress("UNCHECKED_CAST")
        (RequestFocusTask(field, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    Dialog(onDismissRequest = close) {
        Surface(Modifier.width(640.dp), color = MaterialTheme.colorScheme.surfaceVariant, shape = MaterialTheme.shapes.large) {
            Column(Modifier.padding(28.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text("Ton avis", style = MaterialTheme.typography.titleLarge)
                Text("Un bug, une idée, une chaîne qui ne marche pas… Pour dicter : quand le clavier s'affiche, " +
                    "maintiens le bouton micro de la télécommande et parle.", color = Color.LightGray)
                // The keyboard's Send key and the Envoyer button build the same action with
                // indices 0 and 1, sharing the message, status, container and close.
                OutlinedTextField(message.value, { StateSetterCallback(message, 21).invoke(it) }, Modifier.focusRequester(field),
                    label = { Text("Ton message") }, minLines = 3,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                    keyboardActions = KeyboardActions(onSend = { SendFeedbackAction(scope, message, status, container, close, 0).invoke() }))
                // The status line appears only after the sending action sets a status.
                status.value?.let { Text(it) }
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Button({ SendFeedbackAction(scope, message, status, container, close, 1).invoke() }) { Text("Envoyer") }
                    Button(close) { Text("Annuler") }
                }
            }
        }
    }
}
