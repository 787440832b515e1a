package app.settings

import app.actions.AppContainer
import app.core.DiagLog
import app.catalog.CatalogReader
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.catalog2.CatalogRepository
import app.xtream.loginCheck
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Clears previous results, then runs the checks in order: internet, the Xtream
 * account, one real video, then TMDB and TorriVel when they are set up. It
 * finishes with a one-line summary, which is also logged.
 */
class DiagnosticsRunner(
    private val results: SnapshotStateList<CheckResult>,
    private val repository: AppContainer,
    private val running: MutableState<Boolean>,
    private val summary: MutableState<String?>,
) {
    suspend operator fun invoke() {
        // Reset before any check so the screen shows a running, empty state instead of rows left
        // from the previous run.
        running.value = true
        try {
            results.clear()
            summary.value = null

            timed { ConnectivityProbe(repository = repository.contentRepository).check() }.let { (ok, ms) ->
                results.add(
                    CheckResult(
                        "Internet", ok,
                        if (ok) "OK ($ms ms)" else "Pas d'accès à Internet : box, câble ou Wi-Fi.",
                    ),
                )
            }

            val client = repository.contentRepository.getCurrentSource()
            val serverOk: Boolean
            if (client == null) {
                results.add(CheckResult("Serveur IPTV", false, "Aucun compte Xtream configuré."))
                serverOk = false
            } else {
                val started = System.currentTimeMillis()
                // A thrown exception becomes a Failure with a user-facing message, so the server row
                // always gets a detail.
                val reply = runCatching { withContext(Dispatchers.IO) { loginCheck(client) } }
                    .getOrElse { app.xtream.Failure(CatalogReader.describeError(it)) }
                val ms = System.currentTimeMillis() - started
                serverOk = reply is app.xtream.AccountInfo
                val detail = when (reply) {
                    is app.xtream.AccountInfo -> {
                        // Each count is left out of the line when the server doesn't report it.
                        val max = reply.maxConnections?.let { " · $it connexion(s) max" } ?: ""
                        val active = reply.activeConnections?.let { " · $it en cours" } ?: ""
                        "Compte actif · $ms ms$max$active"
                    }
                    is app.xtream.Failure -> reply.message
                }
                results.add(CheckResult("Serveur IPTV", serverOk, detail))
            }

            // Throughput on one real channel, reading at most 4 MiB of the stream.
            val probe = repository.liveTvRepository.loadRecentChannels(1).firstOrNull()
                ?: repository.liveTvRepository.channelDao.findByCategories(listOf(""), 1).firstOrNull()
            val streamUrl = probe?.let { repository.liveTvRepository.buildLiveUrl(it) }
            // A null status marks the row as not tested, since there is nothing to measure without a
            // working login.
            if (streamUrl == null || !serverOk) {
                results.add(CheckResult("Flux vidéo", null, "Non testé (pas de chaîne ou serveur indisponible)."))
            } else {
                val streamStarted = System.currentTimeMillis()
                val stream = runCatching {
                    measureStream(repository, streamUrl, stopAfterBytes = 4_194_304L)
                }.getOrNull()
                val seconds = (System.currentTimeMillis() - streamStarted) / 1000.0
                // An exception, an HTTP status of 400 or more, or zero bytes read all count as a dead
                // stream.
                if (stream == null || stream.first >= 400 || stream.second == 0L) {
                    val code = stream?.let { " (HTTP ${it.first})" } ?: ""
                    // probe is non-null here because streamUrl was built from probe?.let.
                    results.add(
                        CheckResult(
                            "Flux vidéo", false,
                            "Le flux de ${probe!!.title} ne répond pas$code : " +
                                "chaîne en panne chez le fournisseur ou connexion déjà utilisée ailleurs.",
                        ),
                    )
                } else {
                    // Bytes become megabits per second, with elapsed time floored at 0.1 s so the
                    // division never hits zero. Example: 4,194,304 bytes in 2.0 s gives 33.55 Mb / 2 =
                    // 16.8 Mb/s.
                    val mbps = stream.second * 8 / 1_000_000.0 / seconds.coerceAtLeast(0.1)
                    val enough = mbps >= 8.0
                    val verdict = probe!!.title + " : %.1f Mb/s".format(mbps) +
                        if (enough) " (suffisant pour la HD et la 4K légère)" else
                            " — trop juste : passe la mémoire tampon sur « Long » ou essaie en Ethernet."
                    results.add(CheckResult("Flux vidéo", enough, verdict))
                }
            }

            if (repository.tmdbRepository.api.apiKeyProvider() != null) {
                timed { checkTmdb(repository) }.let { (ok, ms) ->
                    results.add(
                        CheckResult(
                            "TMDB (affiches, résumés)", ok,
                            if (ok) "Joignable ($ms ms)" else "Injoignable : affiches et résumés limités.",
                        ),
                    )
                }
            }

            // Only a TorriVel account in use (key, token, main profile) is checked.
            if (repository.torriVelSync.isEnabled) {
                timed { checkTorriVel(repository) }.let { (ok, ms) ->
                    results.add(
                        CheckResult(
                            "TorriVel", ok,
                            if (ok) "Joignable ($ms ms)" else "Injoignable : synchronisation en pause.",
                        ),
                    )
                }
            }

            // The first failing layer decides the summary. A stream row marked not tested (null)
            // doesn't match ok == false, so it ends in the last message.
            summary.value = when {
                !results.any { it.name == "Internet" && it.ok == true } ->
                    "Ça coupe avant Internet : vérifie la box / le câble Ethernet."
                !results.any { it.name == "Serveur IPTV" && it.ok == true } ->
                    "Internet fonctionne, mais le serveur du fournisseur ne répond pas ou refuse le compte."
                results.any { it.name == "Flux vidéo" && it.ok == false } ->
                    "Le serveur répond, mais le flux vidéo pose problème (chaîne ou débit)."
                else -> "Tout fonctionne jusqu'à la lecture."
            }
            // Not null here, because every branch of the when above yields a string.
            DiagLog.log("diagnostic", summary.value!!)
        } finally {
            running.value = false
        }
    }
}

/** The result of [block] and how long it took, in milliseconds. */
suspend fun timed(block: suspend () -> Boolean): Pair<Boolean, Long> {
    val started = System.currentTimeMillis()
    val ok = block()
    return ok to System.currentTimeMillis() - started
}

/** Whether the internet answers: a GET on the probe address (setting salon.probeUrl). */
class ConnectivityProbe(private val repository: CatalogRepository) {
    suspend fun check(): Boolean = withContext(Dispatchers.IO) {
        runCatching {
            repository.http.newCall(Request.Builder().url(probeUrl).build()).execute().use { it.isSuccessful }
        }.getOrDefault(false)
    }

    companion object {
        /** Set by runs and tests (property salon.probeUrl) to point the probe at this machine. */
        var probeUrl: String = System.getProperty("salon.probeUrl", "https://connectivitycheck.gstatic.com/generate_204")
    }
}

/** The response code of [url] and how many bytes of its body came, reading at most [stopAfterBytes]. */
@Suppress("UNCHECKED_CAST")
suspend fun measureStream(container: AppContainer, url: String, stopAfterBytes: Long): Pair<Int, Long> =
    withContext(Dispatchers.IO, UrlPrefetcher(url, container, emptyMap(), stopAfterBytes, null) as suspend CoroutineScope.() -> Pair<Int, Long>)

/** Whether TMDB answers with the stored key. */
suspend fun checkTmdb(container: AppContainer): Boolean =
    runCatching { container.tmdbRepository.api.get("/configuration", emptyMap()) }.isSuccess

/** Whether TorriVel answers with the stored key. */
suspend fun checkTorriVel(container: AppContainer): Boolean =
    runCatching { container.torriVelClient.executeRequest("/shows/display", mapOf("id" to "1")) }.isSuccess
