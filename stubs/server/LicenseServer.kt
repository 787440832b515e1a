// Stand-in for the licence server that LicenseManager posts to (BuildConfig.LICENSE_URL).
// It always refuses: "check" and "activate" get {"ok":"false","message":...} whatever the key.
// "report" uploads (journal, crash) are kept in memory and acknowledged.
package stubs.server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList

class LicenseServer : Dispatcher() {
    private val server = MockWebServer().also { it.dispatcher = this }

    /** Rapports reçus : (kind, deviceId, text). */
    val reports = CopyOnWriteArrayList<Triple<String, String, String>>()

    /** Starts on a free port of 127.0.0.1 and returns the URL for the "salon.licenseUrl" setting. */
    fun start(): String {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return server.url("/license").toString()
    }

    fun stop() = server.shutdown()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val fields = runCatching { Json.parseToJsonElement(request.body.readUtf8()).jsonObject }
            .getOrNull()?.mapValues { (it.value as? JsonPrimitive)?.content }
        val answer = when (fields?.get("action")) {
            "check", "activate" -> buildJsonObject {
                put("ok", "false")
                put("message", REFUSAL)
            }
            "report" -> {
                reports += Triple(fields["kind"].orEmpty(), fields["deviceId"].orEmpty(), fields["text"].orEmpty())
                buildJsonObject { put("ok", "true") }
            }
            else -> return MockResponse().setResponseCode(400)
                .setBody(buildJsonObject { put("ok", "false"); put("message", "Requête inconnue.") }.toString())
        }
        return MockResponse().setHeader("Content-Type", "application/json").setBody(answer.toString())
    }

    companion object {
        const val REFUSAL = "Licence refusée : cette clé n'est pas reconnue pour cet appareil."
    }
}
