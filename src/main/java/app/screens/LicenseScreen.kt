/*
 * Shows the license form in full screen: the refusal reason, or a default text when there is none,
 * the device identifier read from the LicenseManager, and a field for the key. The Activer button
 * calls manager.activate in a coroutine that belongs to this composition, and whatever text that
 * call returns is shown below in the error colour.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.catalog2.LicenseManager
import kotlinx.coroutines.launch

/** Écran affiché tant que la licence est refusée : raison, identifiant de l'appareil et activation. */
object LicenseScreen {
    @Composable
    fun Content(manager: LicenseManager, reason: String?) {
        val scope = rememberCoroutineScope()
        // Both values survive recomposition but not leaving the screen, so the typed key and the
        // last message start empty each time the screen is shown.
        var key by remember { mutableStateOf("") }
        var message by remember { mutableStateOf<String?>(null) }
        Surface(Modifier.fillMaxSize()) {
            Column(Modifier.padding(48.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text("Licence", style = MaterialTheme.typography.headlineMedium)
                Text(reason ?: "Aucune licence n'est activée sur cette TV.")
                Text("Identifiant de l'appareil : ${manager.deviceId}")
                OutlinedTextField(key, { key = it }, Modifier.width(480.dp),
                    label = { Text("Clé de licence") }, singleLine = true)
                // Surrounding spaces are trimmed before activation; the result replaces message,
                // so a null result clears the previous error.
                Button({ scope.launch { message = manager.activate(key.trim()) } }) { Text("Activer") }
                message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        }
    }
}
