/*
 * Builds the settings sub-screens for remote navigation: choosing the profile with an optional
 * parental code, hiding categories, ordering and hiding home rows, entering API keys and running
 * diagnostics. Each screen collects container.prefsStore's state flow, so every prefsStore.update
 * recomposes it with the stored result. The private helpers with and toggled build the modified
 * settings handed to update. Each screen passes one FocusRequester to FocusOnOpen, which requests
 * focus once when that call enters the composition.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.actions.AppContainer
import app.actions.SettingsActions
import app.actions.TaskRunner
import app.catalog2.ChildProfileSettings
import app.database.CategoryEntity
import app.search2.SettingsCopier
import app.ui.SettingsRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A screen's title. */
@Composable
private fun ScreenTitle(text: String) {
    Text(text, Modifier.padding(start = 16.dp, bottom = 16.dp), style = MaterialTheme.typography.headlineMedium)
}

/** Takes the remote's focus for [focus] when the screen opens. */
@Composable
private fun FocusOnOpen(focus: FocusRequester) {
    // LaunchedEffect(Unit) runs its block once per entry into the composition, not on each
    // recomposition, so focus is requested on opening and again only if the call leaves and
    // re-enters the composition.
    LaunchedEffect(Unit) {
        @Suppress("UNCHECKED_CAST")
        (RequestFocusTask(focus, null) as suspend CoroutineScope.() -> Unit)(this)
    }
}

/**
 * "Qui regarde ?" (route "profiles"): the main profile or the kids profile. Leaving the kids
 * profile for the main one asks the parental code when one is set; [onDone] runs once chosen.
 */
@Composable
fun ProfilesScreen(container: AppContainer, onDone: () -> Unit) {
    // settings.profile 0 is the profile chosen by the Principal row and 1 the one chosen by
    // Enfants, matching the selectProfile arguments below.
    val settings by container.prefsStore.state.collectAsState()
    // These states are remembered only while the screen stays composed; leaving it clears the code
    // prompt, the typed code and the message.
    val askCode = remember { mutableStateOf(false) }
    val code = remember { mutableStateOf("") }
    val message = remember { mutableStateOf<String?>(null) }
    val first = remember { FocusRequester() }
    FocusOnOpen(first)
    Column(Modifier.fillMaxSize().padding(48.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        ScreenTitle("Qui regarde ?")
        Column(Modifier.width(480.dp).focusRequester(first)) {
            SettingsRow("Principal", if (settings.profile == 0) "Actuel" else null) {
                val pin = container.securePrefs.getString("parental_pin")
                // The code is asked only when the current profile is not 0 and a non-blank pin is
                // stored; already on the main profile, or with no pin, the main profile is
                // selected at once and onDone runs.
                if (settings.profile != 0 && !pin.isNullOrBlank()) askCode.value = true
                else { container.selectProfile(0); onDone() }
            }
        }
        Column(Modifier.width(480.dp)) {
            // The kids row never asks the code; its subtitle shows kidsMaxAge, so the default 12
            // gives "Jusqu'à 12 ans".
            SettingsRow("Enfants", "Jusqu'à ${settings.kidsMaxAge} ans") { container.selectProfile(1); onDone() }
        }
        if (askCode.value) {
            val field = remember { FocusRequester() }
            // This FocusOnOpen enters the composition only when askCode turns true, so the field
            // takes focus as it appears.
            FocusOnOpen(field)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Non-digits are dropped as typed, so entering "12a3" keeps "123"; the check below
                // compares strings, so leading zeros count.
                OutlinedTextField(code.value, { code.value = it.filter(Char::isDigit) },
                    Modifier.width(320.dp).focusRequester(field), label = { Text("Code parental") }, singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    visualTransformation = PasswordVisualTransformation())
                Button({
                    // The pin is read again on each press. A wrong code empties the field and
                    // shows the message, which no later attempt clears.
                    if (code.value == container.securePrefs.getString("parental_pin")) {
                        container.selectProfile(0)
                        onDone()
                    } else {
                        message.value = "Code incorrect."
                        code.value = ""
                    }
                }) { Text("Valider") }
            }
            message.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
    }
}

/** The categories of every type (route "hidden-categories"); OK hides or shows one on home. */
@Composable
fun HiddenCategoriesScreen(container: AppContainer) {
    val settings by container.prefsStore.state.collectAsState()
    // produceState starts from an empty list and reruns its producer when container changes;
    // CategoryLoader receives the producer scope, through which it can publish the list.
    val categories by produceState(emptyList<CategoryEntity>(), container) { CategoryLoader(container)(this) }
    val first = remember { FocusRequester() }
    // Focus is requested only once categories exist, because the row carrying the requester is not
    // composed before; the effect then runs once.
    if (categories.isNotEmpty()) FocusOnOpen(first)
    LazyColumn(Modifier.fillMaxSize().padding(48.dp)) {
        item { ScreenTitle("Catégories masquées") }
        items(categories) { category ->
            val hidden = category.key in settings.hiddenCategories
            // Only the row equal to categories.first() carries the focus requester.
            Column(if (category == categories.first()) Modifier.focusRequester(first) else Modifier) {
                SettingsRow(category.name, if (hidden) "Masquée" else "Visible") {
                    // toggled adds an absent key and removes a present one, so each OK flips the
                    // row between Masquée and Visible.
                    container.prefsStore.update { it.with(hiddenCategories = it.hiddenCategories.toggled(category.key)) }
                }
            }
        }
    }
}

/**
 * The home rows (route "home-rows"), in their home order: OK hides or shows a row, right moves it
 * down and left up; "Rétablir l'ordre par défaut" drops the order and shows them all.
 */
@Composable
fun HomeRowsScreen(container: AppContainer) {
    val settings by container.prefsStore.state.collectAsState()
    // Each row is a pair of row key and displayed title.
    val rows by produceState(emptyList<Pair<String, String>>(), container) { LoadHomeContentJob(container).run(this) }
    // rowOrder may hold keys of any type; converting them to strings lets them match the row keys.
    val order = settings.rowOrder.map { it.toString() }
    // Rows absent from the saved order get order.size, placing them after every saved row;
    // sortedBy is stable, so they keep their loaded order. Example: order [b, a] and rows a, b, c
    // sort to b, a, c.
    val sorted = rows.sortedBy { order.indexOf(it.first).let { index -> if (index < 0) order.size else index } }
    val first = remember { FocusRequester() }
    if (sorted.isNotEmpty()) FocusOnOpen(first)
    LazyColumn(Modifier.fillMaxSize().padding(48.dp)) {
        item { ScreenTitle("Rangées de l'accueil") }
        // Keying items by row key keeps each row's identity when the order changes.
        items(sorted, key = { it.first }) { (key, title) ->
            val hidden = key in settings.hiddenRows
            Column(if (key == sorted.first().first) Modifier.focusRequester(first) else Modifier) {
                // A move starts from the displayed order, which also holds rows missing from
                // rowOrder, so the saved order afterwards lists every row.
                SettingsRow(title, if (hidden) "Masquée" else "Visible", { step: Int ->
                    val keys = sorted.map { it.first }.toMutableList()
                    val index = keys.indexOf(key)
                    // The target is clamped to the list bounds; after removeAt the list has size -
                    // 1 entries and target is at most size - 1, so add stays in range. Example:
                    // moving a by +1 in [a, b, c] removes it to give [b, c], then adds at 1,
                    // giving [b, a, c]; moving c by +1 keeps [a, b, c] yet still saves it.
                    val target = (index + step).coerceIn(0, keys.size - 1)
                    keys.add(target, keys.removeAt(index))
                    container.prefsStore.update { it.with(rowOrder = keys) }
                }) {
                    // Hiding a row changes hiddenRows only; its position in rowOrder stays.
                    container.prefsStore.update { it.with(hiddenRows = it.hiddenRows.toggled(key)) }
                }
            }
        }
        item { SettingsRow("Rétablir l'ordre par défaut", onClick = TaskRunner(container, 10)) }
    }
}

/** A copy of these settings with the given fields replaced. */
private fun ChildProfileSettings.with(
    hiddenCategories: Set<*> = this.hiddenCategories,
    rowOrder: List<*> = this.rowOrder,
    hiddenRows: Set<*> = this.hiddenRows,
) = ChildProfileSettings(accent, posterSize, LinkedHashSet(hiddenCategories), rowOrder, hiddenRows,
    kidsProfileEnabled, profile, kidsAsked, kidsMaxAge)

/**
 * Returns a new set with the key removed if present or added otherwise; the receiver is unchanged.
 */
private fun Set<*>.toggled(key: String): Set<Any?> = if (key in this) minus(key) else plus(key)

/**
 * The API keys (route "keys"): TMDB key, TorriVel key and secret. "Enregistrer" checks each typed
 * key against its server before saving it; "Effacer les clés" removes all three.
 */
@Composable
fun KeysScreen(container: AppContainer) {
    // The scope belongs to this composition, so a save still running is cancelled when the screen
    // leaves it.
    val scope = rememberCoroutineScope()
    // The fields start empty each time the screen opens; nothing here loads stored keys into them.
    val tmdb = remember { mutableStateOf("") }
    val torriVel = remember { mutableStateOf("") }
    val secret = remember { mutableStateOf("") }
    val status = remember { mutableStateOf("") }
    val first = remember { FocusRequester() }
    FocusOnOpen(first)
    Column(Modifier.fillMaxSize().padding(48.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        ScreenTitle("Clés TMDB / TorriVel")
        OutlinedTextField(tmdb.value, { tmdb.value = it }, Modifier.width(560.dp).focusRequester(first),
            label = { Text("Clé TMDB") }, singleLine = true)
        OutlinedTextField(torriVel.value, { torriVel.value = it }, Modifier.width(560.dp),
            label = { Text("Clé TorriVel") }, singleLine = true)
        OutlinedTextField(secret.value, { secret.value = it }, Modifier.width(560.dp),
            label = { Text("Secret TorriVel") }, singleLine = true, visualTransformation = PasswordVisualTransformation())
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The save suspends, so it runs in the screen's scope; ApiKeySaver receives the three
            // field states and the status state.
            Button({ scope.launch { ApiKeySaver(container, tmdb, torriVel, secret, status)() } }) { Text("Enregistrer") }
            Button({ SettingsActions(container, status, 4)() }) { Text("Effacer les clés") }
        }
        // The status line appears only once status is non-empty.
        if (status.value.isNotEmpty()) Text(status.value)
    }
}

/**
 * The diagnostics (route "diagnostic"): the checks with their verdicts and the summary, run when
 * the screen opens and again on "Relancer", then the journal's recent events.
 */
@Composable
fun DiagnosticsScreen(container: AppContainer) {
    val scope = rememberCoroutineScope()
    // A snapshot state list, so every change made to it recomposes the results shown below.
    val results = remember { mutableStateListOf<CheckResult>() }
    val running = remember { mutableStateOf(false) }
    val summary = remember { mutableStateOf<String?>(null) }
    // The opening run and Relancer share this guard: a run is launched only while running is
    // false, and this screen never sets running itself; DiagnosticsRunner receives it.
    val start = {
        if (!running.value) scope.launch { DiagnosticsRunner(results, container, running, summary)() }
    }
    val first = remember { FocusRequester() }
    LaunchedEffect(Unit) { start() }
    FocusOnOpen(first)
    Column(Modifier.fillMaxSize().padding(48.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        ScreenTitle("Diagnostic")
        for (result in results) {
            // ok is a nullable Boolean; null gives a grey dash, meaning the check has no verdict.
            val mark = when (result.ok) { true -> "✓"; false -> "✗"; null -> "–" }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(mark, color = when (result.ok) { true -> Color.Green; false -> Color.Red; null -> Color.Gray })
                Text(SettingsCopier(2)(result) as String)
            }
        }
        // While running, the progress text replaces the summary; before any summary exists an
        // empty line shows.
        Text(if (running.value) "Tests en cours…" else summary.value.orEmpty(), style = MaterialTheme.typography.titleMedium)
        // Focus goes to Relancer, which exists at opening even while results are still empty.
        Button({ start() }, Modifier.focusRequester(first)) { Text("Relancer") }
        Text("Journal", Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleMedium)
        @Suppress("UNCHECKED_CAST")
        LazyColumn(content = SettingsCopier(1) as androidx.compose.foundation.lazy.LazyListScope.() -> Unit)
    }
}
