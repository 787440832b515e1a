/*
 * Stand-in for the video site whose watch pages the trailer extractor reads (setting
 * salon.trailerUrl, the address TrailerFetchJob puts a video id after), served on a free port of
 * 127.0.0.1 by an okhttp3 MockWebServer. /watch?v=ID is an HTML page whose script element
 * "streams" lists the video's formats from videos.json beside this file, each with the address of
 * its stream; /videoplayback?v=ID&itag=N serves that stream (a few bytes standing for the media,
 * as many as its clen parameter says, or the range that a range parameter asks for).
 */
package stubs.trailer

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList

class VideoPageServer(dir: File = File("stubs/trailer")) : Dispatcher() {
    private val server = MockWebServer()
    private val videos = Json.parseToJsonElement(File(dir, "videos.json").readText()).jsonObject

    /** The streams asked for ("v=…&itag=…"), in order. */
    val streamsServed = CopyOnWriteArrayList<String>()

    /** Starts on a free port of 127.0.0.1 and returns the watch address a video id is put after. */
    fun start(): String {
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return server.url("/watch").toString() + "?v="
    }

    fun stop() = server.shutdown()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val id = url.queryParameter("v")
        val video = videos[id ?: ""]?.jsonObject ?: return MockResponse().setResponseCode(404)
        return when (url.encodedPath) {
            "/watch" -> page(id!!, video)
            "/videoplayback" -> {
                val itag = url.queryParameter("itag")?.toIntOrNull()
                val format = formats(video).find { it.getValue("itag").jsonPrimitive.int == itag }
                    ?: return MockResponse().setResponseCode(404)
                streamsServed += "v=$id&itag=$itag"
                stream(format, url.queryParameter("range"))
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun page(id: String, video: JsonObject): MockResponse {
        val listed = buildJsonObject {
            put("id", id)
            put("title", video.getValue("title"))
            put("formats", JsonArray(formats(video).map { format ->
                val itag = format.getValue("itag").jsonPrimitive.int
                JsonObject(format + ("url" to JsonPrimitive("/videoplayback?v=$id&itag=$itag&clen=${length(format)}")))
            }))
        }
        // "</" cannot appear inside the script element.
        val script = listed.toString().replace("</", "<\\/")
        val html = "<!DOCTYPE html>\n<html lang=\"fr\"><head><title>${video.getValue("title").jsonPrimitive.content}</title></head>\n" +
            "<body><script type=\"application/json\" id=\"streams\">$script</script></body></html>\n"
        return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(html)
    }

    /** The stream's bytes, or those of "range=first-last" (inclusive). */
    private fun stream(format: JsonObject, range: String?): MockResponse {
        val size = length(format)
        val first = range?.substringBefore('-')?.toLongOrNull() ?: 0L
        val last = (range?.substringAfter('-', "")?.toLongOrNull() ?: (size - 1)).coerceAtMost(size - 1)
        val bytes = ByteArray((last - first + 1).coerceAtLeast(0).toInt()) { ((first + it) % 251).toByte() }
        val type = format.getValue("mimeType").jsonPrimitive.content.substringBefore(';')
        return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes))
    }

    /** A tenth of a second at the format's bit rate. */
    private fun length(format: JsonObject): Long = (format["bitrate"] ?: format.getValue("averageBitrate")).jsonPrimitive.int / 80L

    private fun formats(video: JsonObject) = video.getValue("formats").jsonArray.map { it.jsonObject }
}
