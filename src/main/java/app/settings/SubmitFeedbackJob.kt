/*
 * Sends the text as an "avis" report through the license manager and shows the outcome in a status
 * state.
 */
package app.settings

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class SubmitFeedbackJob(
    private val repository: app.actions.AppContainer,
    private val text: String,
    private val onDone: () -> Unit,
    private val status: MutableState<String?>
) {

    suspend fun run() {
            val ok = repository.licenseManager.sendReport("avis", text)
            // onDone runs only after a successful send, 1500 ms after the thank-you message is
            // shown.
            if (!ok) status.value = "Envoi impossible : vérifie la connexion Internet."
            else { status.value = "Merci ! Ton avis est bien parti."; delay(1500); onDone() }
        }
}
