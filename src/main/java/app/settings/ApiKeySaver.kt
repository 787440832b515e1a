/*
 * Tests settings keys with one GET each, stores accepted ones in secure preferences and writes a
 * readable outcome to a status state. The TMDB key goes in the query string, while the TorriVel
 * key goes in a header, and both go through isAccepted on the IO dispatcher. Any error during the
 * request counts as a refusal, so nothing is saved then.
 */
package app.settings

import app.actions.AppContainer
import androidx.compose.runtime.MutableState
import app.network.TmdbApi
import app.torrivel.TorriVelRequest
import kotlinx.coroutines.Dispatchers
import okhttp3.Request
import kotlinx.coroutines.withContext

/**
 * Checks each key against its server, saves it only when it's good, and blanks
 * its field either way. The TorriVel secret is saved without a check.
 */
class ApiKeySaver(
    private val repository: AppContainer,
    private val tmdbKey: MutableState<String>,
    private val torriVelKey: MutableState<String>,
    private val torriVelSecret: MutableState<String>,
    private val status: MutableState<String>,
) {
    suspend operator fun invoke() {
        val messages = buildList {
            if (tmdbKey.value.isNotBlank()) {
                // The trimmed key is what gets sent and stored, so pasted spaces change neither.
                val url = TmdbApi.baseUrl + "/configuration?api_key=" + tmdbKey.value.trim()
                add(
                    if (withContext(Dispatchers.IO) { repository.isAccepted(url, null) }) {
                        repository.securePrefs.putString("tmdb_key", tmdbKey.value.trim())
                        "TMDB : clé valide ✓"
                    } else {
                        "TMDB : clé refusée ✗"
                    },
                )
                // The field is cleared even after a refusal, so a refused key must be typed again.
                tmdbKey.value = ""
            }
            if (torriVelKey.value.isNotBlank()) {
                val header = Pair("X-TorriVel-Key", torriVelKey.value.trim())
                add(
                    if (withContext(Dispatchers.IO) {
                            // Any 2xx answer to this display request counts as the key being
                            // accepted.
                            repository.isAccepted(TorriVelRequest.baseUrl + "/shows/display?id=1", header)
                        }
                    ) {
                        repository.securePrefs.putString("torrivel_key", torriVelKey.value.trim())
                        "TorriVel : clé valide ✓"
                    } else {
                        "TorriVel : clé refusée ✗"
                    },
                )
                torriVelKey.value = ""
            }
            if (torriVelSecret.value.isNotBlank()) {
                // No request checks the secret, so a wrong one is still stored.
                repository.securePrefs.putString("torrivel_secret", torriVelSecret.value.trim())
                add("TorriVel : secret enregistré")
                torriVelSecret.value = ""
            }
        }
        // With all three fields blank the list is empty, joinToString gives an empty string and
        // the fallback message shows.
        status.value = messages.joinToString("\n").ifBlank { "Rien à enregistrer." }
    }
}

/** Whether a GET on [url], with [header] when given, gets a successful answer. */
fun AppContainer.isAccepted(url: String, header: Pair<String, String>?): Boolean = runCatching {
    // TMDB passes null here because its key already sits in the URL.
    val request = Request.Builder().url(url).apply { header?.let { header(it.first, it.second) } }.build()
    // use closes the response, and isSuccessful is true only for codes 200 to 299.
    httpClient.newCall(request).execute().use { it.isSuccessful }
}.getOrDefault(false)
