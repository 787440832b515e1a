/*
 * Shows the provider setup form in one of two modes, toggled by chips: Xtream fields or a single
 * M3U URL. Every field is a remembered MutableState, and the button's handler receives those
 * holders along with the container and onDone. The status line reads ui, which is drawn only when
 * it holds a BusyState, ErrorState or OkState. testAndSave offers the same check as a plain
 * function that launches LoginJob in a given scope.
 */
package app.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.actions.AppContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The provider setup form: an Xtream account (server, user, password) or an M3U playlist URL.
 * "Tester et enregistrer" checks the source, stores it and starts the catalogue import; [onDone]
 * runs once it is stored.
 */
@Composable
fun SetupScreen(container: AppContainer, onDone: () -> Unit) {
    val scope = rememberCoroutineScope()
    // Xtream mode is the default.
    val xtream = remember { mutableStateOf(true) }
    val m3u = remember { mutableStateOf("") }
    // Starts as Unit, which matches none of the status branches below, so nothing shows until a
    // check begins.
    val ui = remember { mutableStateOf<Any>(Unit) }
    val user = remember { mutableStateOf("") }
    val pass = remember { mutableStateOf("") }
    val server = remember { mutableStateOf("") }
    val firstField = remember { FocusRequester() }
    // The first field takes the remote's focus when the form opens.
    LaunchedEffect(xtream.value) {
        // Keyed on the mode, so switching modes runs this again against whichever field now holds
        // firstField.
        @Suppress("UNCHECKED_CAST")
        (ReleaseCoroutine(firstField, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    // Built once per container; it receives the state holders themselves rather than their current
    // text.
    val submit = remember(container) {
        TestAndSaveCoroutine(scope, xtream, container, onDone, m3u, ui, user, pass, server, 0)
    }
    Column(Modifier.fillMaxSize().padding(48.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text("Connexion au fournisseur", style = MaterialTheme.typography.headlineMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            FilterChip(xtream.value, { xtream.value = true }, { Text("Compte Xtream") })
            FilterChip(!xtream.value, { xtream.value = false }, { Text("Playlist M3U") })
        }
        if (xtream.value) {
            // In Xtream mode the server field holds firstField; in M3U mode the URL field takes
            // it, and only one is composed at a time.
            OutlinedTextField(server.value, { server.value = it }, Modifier.width(480.dp).focusRequester(firstField),
                label = { Text("Adresse du serveur") }, singleLine = true)
            OutlinedTextField(user.value, { user.value = it }, Modifier.width(480.dp),
                label = { Text("Identifiant") }, singleLine = true)
            // Masked on screen only; the stored value stays plain text in pass.
            OutlinedTextField(pass.value, { pass.value = it }, Modifier.width(480.dp),
                label = { Text("Mot de passe") }, singleLine = true,
                visualTransformation = PasswordVisualTransformation())
        } else {
            OutlinedTextField(m3u.value, { m3u.value = it }, Modifier.width(480.dp).focusRequester(firstField),
                label = { Text("Adresse de la playlist M3U") }, singleLine = true)
        }
        Button({ submit.invoke() }) { Text("Tester et enregistrer") }
        // With no else branch, any other value of ui, including the initial Unit, shows no line.
        when (val state = ui.value) {
            is BusyState -> Text(state.text)
            is ErrorState -> Text(state.text, color = MaterialTheme.colorScheme.error)
            is OkState -> Text("Playlist importée.")
        }
    }
}

/** Runs the setup check of the form in [scope]. */
fun testAndSave(
    scope: CoroutineScope,
    isXtreamMode: MutableState<Boolean>,
    container: AppContainer,
    onDone: () -> Unit,
    m3uUrl: MutableState<String>,
    ui: MutableState<Any>,
    xUser: MutableState<String>,
    xPass: MutableState<String>,
    xServer: MutableState<String>,
) {
    // Returns at once; the result reaches the form only through what LoginJob does with the state
    // holders and onDone.
    scope.launch { LoginJob(container, onDone, isXtreamMode, m3uUrl, ui, xUser, xPass, xServer).run() }
}
