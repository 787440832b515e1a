package app.xtream

import android.app.Application
import app.config.ServerConfig
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import retrofit2.HttpException
import stubs.provider.ProviderServer
import java.io.IOException
import java.time.Duration

/**
 * ApiClient's shared pause, against the provider stand-in. app.xtream is instrumented so that its
 * clock is Robolectric's, which the test moves past each pause; the pause state is shared by the
 * whole class loader, hence one test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.xtream"])
class ApiClientTest {
    private val provider = ProviderServer()
    private val server = provider.start()
    private val http = OkHttpClient()

    @After
    fun stop() = provider.stop()

    private fun client(user: String, pass: String, base: String = server.baseUrl) =
        ApiClient(http, ServerConfig(base, user, pass))

    private fun categories(client: ApiClient) = runBlocking { collectList(client, "get_live_categories") }

    private fun httpCode(client: ApiClient) = assertThrows(HttpException::class.java) { categories(client) }.code()

    @Test
    fun refusalPausesEveryClientWithEscalationUntilASuccess() {
        val blocked = client("bloque", "bloque2024")
        val good = client(server.username, server.password)
        fun refusedFor(seconds: Int) = assertEquals(
            "Pause de protection : le serveur a refusé des requêtes, nouvel essai dans $seconds s.",
            assertThrows(IOException::class.java) { categories(good) }.message,
        )

        assertEquals(403, httpCode(blocked))
        refusedFor(60)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60))
        assertEquals(403, httpCode(blocked))
        refusedFor(120)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(120))
        // A 404 is no refusal: the next call goes through, and its success ends the escalation.
        assertEquals(404, httpCode(client(server.username, server.password, server.baseUrl + "/ailleurs")))
        assertEquals(3, categories(good).size)
        assertEquals(403, httpCode(blocked))
        refusedFor(60)
    }
}
