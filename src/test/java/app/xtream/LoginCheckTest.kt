package app.xtream

import android.app.Application
import app.config.ServerConfig
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.provider.ProviderServer
import java.nio.file.Files
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginCheckTest {
    private val provider = ProviderServer()
    private val server = provider.start()
    private val http = OkHttpClient()

    @After
    fun stop() = provider.stop()

    private fun check(user: String, pass: String, base: String = server.baseUrl) =
        runBlocking { loginCheck(ApiClient(http, ServerConfig(base, user, pass))) }

    @Test
    fun activeAccountIsAcceptedOthersAreRefused() {
        val info = check(server.username, server.password) as AccountInfo
        assertEquals("Active", info.status)
        // expiresAt is in seconds, so it is multiplied by 1000 before being compared with the
        // millisecond clock.
        assertTrue(info.expiresAt!! * 1000 > System.currentTimeMillis())
        assertEquals(2, info.maxConnections)
        assertEquals("Europe/Paris", info.serverTimezone)
        assertEquals(Failure("Identifiant ou mot de passe refusé."), check(server.username, "mauvais"))
        assertEquals(Failure("Compte « Expired » chez le fournisseur (expiré ou suspendu)."), check("ancien", "ancien2023"))
    }

    @Test
    fun pageThatIsNotJsonIsNoXtreamServer() {
        val web = MockWebServer()
        web.enqueue(MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body>Bienvenue</body></html>"))
        web.start()
        try {
            assertEquals(
                Failure("Réponse illisible : ce n'est pas un serveur Xtream (vérifie l'adresse et le port)."),
                check("demo", "x", web.url("/").toString().trimEnd('/')),
            )
        } finally {
            web.shutdown()
        }
    }

    @Test
    fun guideIsDownloadedIntoItsFile() {
        val file = Files.createTempDirectory("guide").resolve("xmltv.xml").toFile()
        runBlocking { fileFetch(ApiClient(http, ServerConfig(server.baseUrl, server.username, server.password)), file) }
        // The date is taken in UTC because the expected start stamp carries +0000, so both agree
        // near midnight.
        val today = LocalDate.now(ZoneOffset.UTC).format(DateTimeFormatter.BASIC_ISO_DATE)
        assertTrue(file.readText().contains("<programme start=\"${today}120000 +0000\""))
        file.parentFile.deleteRecursively()
    }
}
