/*
 * Stand-in for NewPipeExtractor's HTTP abstraction (see stubs/newpipe/NewPipe.kt): the app hands
 * in its own Downloader (app.trailer.HttpDownloader), which runs each Request and answers a
 * Response.
 */
package org.schabi.newpipe.extractor.downloader

import org.schabi.newpipe.extractor.localization.Localization
import java.io.IOException

abstract class Downloader {
    /** A GET of [url] that asks for the page in [localization]'s language. */
    @Throws(IOException::class)
    fun get(url: String, localization: Localization): Response =
        execute(Request("GET", url, mapOf("Accept-Language" to listOf(localization.getLocalizationCode())), null))

    @Throws(IOException::class)
    abstract fun execute(request: Request): Response
}

class Request(
    private val httpMethod: String,
    private val url: String,
    private val headers: Map<String, List<String>>,
    private val dataToSend: ByteArray?,
) {
    fun httpMethod(): String = httpMethod
    fun url(): String = url
    fun headers(): Map<String, List<String>> = headers
    fun dataToSend(): ByteArray? = dataToSend
}

class Response(
    private val responseCode: Int,
    private val responseMessage: String,
    private val responseHeaders: Map<String, List<String>>,
    private val responseBody: String?,
    private val latestUrl: String,
) {
    fun responseCode(): Int = responseCode
    fun responseMessage(): String = responseMessage
    fun responseHeaders(): Map<String, List<String>> = responseHeaders
    fun responseBody(): String = responseBody.orEmpty()

    /** The URL the body came from, after redirects. */
    fun latestUrl(): String = latestUrl
}
