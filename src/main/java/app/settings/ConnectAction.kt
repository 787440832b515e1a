package app.settings

import androidx.compose.runtime.MutableState
import app.actions.AppContainer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * "Se connecter" / "Nouveau code" of the TorriVel account: asks for a device code, shows it with
 * its address, then polls for the token with the stored secret at the code's interval until the
 * member approves it or the code expires, and stores the token ("torrivel_token").
 */
class ConnectAction(
    private val busy: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val container: AppContainer,
    private val message: MutableState<String?>,
    private val userCode: MutableState<String?>,
    private val verificationUrl: MutableState<String>,
    private val connected: MutableState<Boolean>,
) : () -> Unit {
    /** The polling of the code shown; "Nouveau code" replaces it. */
    private var job: Job? = null

    override fun invoke() {
        // A code is being asked for.
        if (busy.value) return
        busy.value = true
        message.value = null
        job?.cancel()
        job = scope.launch {
            try {
                val api = container.torriVelClient
                val code = try { api.requestDeviceCode() } finally { busy.value = false }
                userCode.value = code.userCode
                verificationUrl.value = code.url
                val secret = container.securePrefs.getString("torrivel_secret") ?: ""
                var waited = 0
                // The last poll comes one interval before the code expires.
                while (waited + code.intervalSec < code.expiresInSec) {
                    delay(code.intervalSec * 1000L)
                    waited += code.intervalSec
                    val token = api.exchangeAccessToken(code.deviceCode, secret) ?: continue
                    container.securePrefs.putString("torrivel_token", token)
                    userCode.value = null
                    connected.value = true
                    message.value = "Connect\u00e9 \u2713"
                    return@launch
                }
                userCode.value = null
                message.value = "Code expir\u00e9 : demande un nouveau code."
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                userCode.value = null
                message.value = "Connexion impossible : ${e.message}"
            }
        }
    }
}
