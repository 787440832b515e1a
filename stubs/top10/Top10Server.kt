/*
 * Stand-in for the weekly top-10 page that Top10Repository reads (setting salon.top10Url): the
 * films page at /top10/france and the series page at /top10/france/tv, served on a free port of
 * 127.0.0.1 by an okhttp3 MockWebServer. Each page is an HTML list built from top10.json beside
 * this file: one card a title, in rank order, whose logo is an image carrying the title, escaped
 * as HTML escapes text, in its alt attribute.
 */
package stubs.top10

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress

class Top10Server(dir: File = File("stubs/top10")) : Dispatcher() {
    private val server = MockWebServer()
    private val lists = Json.parseToJsonElement(File(dir, "top10.json").readText()).jsonObject
        .mapValues { (_, titles) -> titles.jsonArray.map { it.jsonPrimitive.content } }

    /** Starts on a free port of 127.0.0.1 and returns the films page's URL (Top10Repository.TOP10_URL). */
    fun start(): String {
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return server.url("/top10/france").toString()
    }

    fun stop() = server.shutdown()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val titles = when (request.requestUrl?.encodedPath) {
            "/top10/france" -> lists.getValue("films")
            "/top10/france/tv" -> lists.getValue("tv")
            else -> return MockResponse().setResponseCode(404)
        }
        val cards = titles.mapIndexed { index, title ->
            """  <li class="card"><span class="rank">${index + 1}</span>
    <div data-uia="top10-card-logo" class="logo">
      <img src="/art/${index + 1}.png" loading="lazy" alt="${escape(title)}"></div></li>"""
        }
        val page = "<!DOCTYPE html>\n<html lang=\"fr\"><body><h1>Top 10</h1>\n<ol>\n${cards.joinToString("\n")}\n</ol></body></html>\n"
        return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page)
    }

    private fun escape(text: String) =
        text.replace("&", "&amp;").replace("'", "&#x27;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;")
}
