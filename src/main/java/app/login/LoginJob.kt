/*
 * Checks the login form and connects either an M3U playlist or an Xtream server, reporting
 * progress and errors through the shared ui state. run reads the mode flag and the form fields. It
 * stores the chosen source in secure preferences and removes the other source's keys, then
 * triggers a catalog refresh. For M3U the refresh is awaited and decides success. For Xtream the
 * credentials are checked first with loginCheck, and the refresh is then launched without waiting.
 */
package app.login

import androidx.compose.runtime.MutableState
import androidx.core.content.edit
import app.actions.AppContainer
import app.catalog.CatalogReader
import app.catalog2.CatalogError
import app.config.ServerConfig
import app.xtream.AccountInfo
import app.xtream.ApiClient
import app.xtream.Failure
import app.xtream.LoginResult
import app.xtream.loginCheck
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class LoginJob(
    private val container: AppContainer,
    private val onSuccess: () -> Unit,
    private val isXtreamMode: MutableState<Boolean>,
    private val m3uUrl: MutableState<String>,
    private val ui: MutableState<Any>,
    private val xUser: MutableState<String>,
    private val xPass: MutableState<String>,
    private val xServer: MutableState<String>,
) {
    suspend fun run() {
        // Outside Xtream mode the source is an M3U playlist.
        if (!isXtreamMode.value) {
            val url = m3uUrl.value.trim()
            // This is only a prefix check: any text starting with http, including https, passes,
            // and the playlist URL is not parsed further.
            if (!url.startsWith("http")) {
                ui.value = ErrorState("Adresse M3U invalide.")
                return
            }
            ui.value = BusyState("Téléchargement de la playlist…")
            // The Xtream keys are removed so that only one source stays stored at a time.
            container.securePrefs.prefs.edit {
                putString("m3u", url)
                remove("server")
                remove("user")
                remove("pass")
            }
            // onSuccess depends on this result. On failure the message comes from the repository's
            // load state when it is a CatalogError, otherwise a generic text is shown.
            val imported = container.contentRepository.refreshIfOlderThan(0L)
            ui.value = if (imported) {
                OkState()
            } else {
                ErrorState(
                    (container.contentRepository.loadState.value as? CatalogError)?.message
                        ?: "Échec de l'import.",
                )
            }
            if (imported) {
                onSuccess()
            }
            return
        }

        if (xUser.value.isBlank() || xPass.value.isBlank()) {
            ui.value = ErrorState("Identifiant et mot de passe requis.")
            return
        }
        // Accept a bare host and strip the API paths users often paste along with it
        val server = xServer.value.trim().trimEnd('/')
        val built = (if (!server.startsWith("http://") && !server.startsWith("https://")) "http://$server" else server)
            .removeSuffix("/player_api.php")
            .removeSuffix("/get.php")
        // The parse only validates. ServerConfig gets the unparsed built string.
        val parsed = built.toHttpUrlOrNull()
        if (parsed == null) {
            ui.value = ErrorState("Adresse invalide. Exemple : http://exemple.com:8080")
            return
        }
        val config = ServerConfig(built, xUser.value.trim(), xPass.value.trim())

        ui.value = BusyState("Test de connexion…")
        val result: LoginResult = try {
            loginCheck(ApiClient(container.httpClient, config))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Failure(describeError(e))
        }
        when (result) {
            is Failure -> ui.value = ErrorState(result.message)
            is AccountInfo -> {
                // Store the working credentials and drop any M3U source
                container.securePrefs.prefs.edit {
                    putString("server", config.baseUrl)
                    putString("user", config.username)
                    putString("pass", config.password)
                    remove("m3u")
                }
                val parts = mutableListOf<String>()
                // expiresAt is read as epoch seconds and multiplied by 1000 for Date. Zero or
                // negative values add no part.
                result.expiresAt?.takeIf { it.toLong() > 0 }?.let {
                    val date = SimpleDateFormat("d MMM yyyy", Locale.FRANCE)
                        .format(Date(it.toLong() * 1000))
                    parts += "expire le $date"
                }
                result.maxConnections?.let { parts += "${it.toInt()} connexion(s) max" }
                // With both parts the text is "Connecté · expire le … · 2 connexion(s) max.", and
                // with none it is "Connecté.".
                val suffix = if (parts.isEmpty()) "" else " · " + parts.joinToString(" · ")
                ui.value = BusyState("Connecté$suffix.")
                // Refresh the catalog in the background
                container.scope.launch { container.contentRepository.refreshIfOlderThan(0L) }
                // onSuccess runs before the launched refresh finishes, and ui is left in
                // BusyState.
                onSuccess()
            }
        }
    }

    private fun describeError(e: Exception): String = CatalogReader.describeError(e)
}
