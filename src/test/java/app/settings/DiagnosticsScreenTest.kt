/*
 * Composes the diagnostics screen on the shared container and checks the verdict each layer's
 * check leaves: internet, the IPTV account, a video stream and TMDB. Each test points the
 * connectivity probe and the TMDB base address at chosen targets, and stop restores the values
 * saved at construction so later tests see the originals. The first test also fills the catalogue
 * and records a recently watched channel, which gives the stream check something to measure.
 */
package app.settings

import app.actions.AppContainer
import app.network.TmdbApi
import com.dalvetix.tv.HostRunner
import com.dalvetix.tv.SalonApp
import com.dalvetix.tv.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.provider.ProviderServer

/** The diagnostics screen, its checks run against the stand-ins. */
@RunWith(HostRunner::class)
@Config(application = SalonApp::class, qualifiers = "xlarge-land")
class DiagnosticsScreenTest {
    private val container: AppContainer = (RuntimeEnvironment.getApplication() as SalonApp).container
    private val provider = ProviderServer()
    private val server = provider.start()
    /**
     * Both values are read while the instance is built, before any test changes them.
     */
    private val probe = ConnectivityProbe.probeUrl
    private val tmdb = TmdbApi.baseUrl

    @After
    fun stop() {
        provider.stop()
        ConnectivityProbe.probeUrl = probe
        TmdbApi.baseUrl = tmdb
    }

    /**
     * Returns an empty string when no text starts with start, and that string serves as the
     * message of the failing assertion.
     */
    private fun line(start: String) = allTexts().firstOrNull { it.startsWith(start) }.orEmpty()

    @Test
    fun eachCheckShowsItsVerdictAndTheSummaryNamesTheFirstFailingLayer() {
        container.securePrefs.putString("server", server.baseUrl)
        container.securePrefs.putString("user", server.username)
        container.securePrefs.putString("pass", server.password)
        runBlocking { container.contentRepository.refreshIfOlderThan(0) }
        // A channel watched earlier: the stream check measures it (the stand-in sends a minute of a
        // slow broadcast).
        val channel = runBlocking { container.liveTvRepository.channelDao.findByCategories(listOf("1"), 1) }.first()
        // The row is written straight into the table with profile 0, so the channel counts as
        // recently watched.
        container.database.openHelper.writableDatabase.execSQL(
            "INSERT INTO recent_channels (watchedAt, profileId, streamId) VALUES (?, ?, ?)",
            arrayOf<Any>(System.currentTimeMillis(), 0, channel.streamId))
        // The probe fetches an image from the local provider, so the internet check passes.
        ConnectivityProbe.probeUrl = server.baseUrl + "/images/logo.png"
        // Nothing answers there for TMDB, which gives the unreachable verdict asserted at the end.
        TmdbApi.baseUrl = "http://127.0.0.1:9/3"

        open { DiagnosticsScreen(container) }

        val summary = "Le serveur répond, mais le flux vidéo pose problème (chaîne ou débit)."
        // The summary is awaited with a long limit because the stream check measures a broadcast
        // the provider sends slowly.
        assertTrue(allTexts().toString(), idleUntil(90_000) { summary in allTexts() })
        assertTrue(line("Internet : OK ("), line("Internet : ").endsWith(" ms)"))
        assertTrue(line("Serveur IPTV : "), line("Serveur IPTV : Compte actif · ").endsWith(" ms · 2 connexion(s) max · 0 en cours"))
        assertTrue(line("Flux vidéo : "), line("Flux vidéo : ${channel.title} : ").contains("trop juste"))
        assertTrue(allTexts().toString(), "TMDB (affiches, résumés) : Injoignable : affiches et résumés limités." in allTexts())
    }

    @Test
    fun withoutInternetTheSummaryStopsBeforeIt() {
        // With the probe failing, the summary names the layer before the internet as the place
        // where it breaks.
        ConnectivityProbe.probeUrl = "http://127.0.0.1:9/generate_204"
        TmdbApi.baseUrl = "http://127.0.0.1:9/3"

        open { DiagnosticsScreen(container) }

        assertTrue(idleUntil { "Ça coupe avant Internet : vérifie la box / le câble Ethernet." in allTexts() })
        assertTrue("Internet : Pas d'accès à Internet : box, câble ou Wi-Fi." in allTexts())
        assertTrue("Serveur IPTV : Aucun compte Xtream configuré." in allTexts())
        assertTrue("Flux vidéo : Non testé (pas de chaîne ou serveur indisponible)." in allTexts())
    }
}
