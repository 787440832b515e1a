/*
 * Stand-in for NewPipeExtractor's stream extraction (see stubs/newpipe/NewPipe.kt). getInfo reads
 * the video page through the Downloader given to NewPipe.init and takes the page's format list
 * (a JSON script element with id "streams"): each format's MIME type and codecs tell a muxed
 * video, a video-only or an audio stream; its delivery, itag, size, rate, audio track and DRC flag
 * are kept; its URL is resolved against the page's address.
 */
package org.schabi.newpipe.extractor.stream

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.schabi.newpipe.extractor.MediaFormat
import org.schabi.newpipe.extractor.NewPipe
import org.schabi.newpipe.extractor.services.youtube.ItagItem
import java.io.IOException
import java.net.URI
import java.util.Locale

enum class DeliveryMethod { PROGRESSIVE_HTTP, DASH, HLS }

enum class AudioTrackType { ORIGINAL, DUBBED, DESCRIPTIVE }

abstract class Stream(
    val content: String,
    val isUrl: Boolean,
    val format: MediaFormat?,
    val deliveryMethod: DeliveryMethod,
    val codec: String?,
    val itag: Int,
    val itagItem: ItagItem?,
)

class VideoStream(
    content: String, format: MediaFormat?, deliveryMethod: DeliveryMethod, codec: String?, itagItem: ItagItem,
    val isVideoOnly: Boolean, val height: Int, val fps: Int, val bitrate: Int,
) : Stream(content, true, format, deliveryMethod, codec, itagItem.id, itagItem)

class AudioStream(
    content: String, format: MediaFormat?, deliveryMethod: DeliveryMethod, codec: String?, itagItem: ItagItem,
    val averageBitrate: Int, val audioTrackType: AudioTrackType?, val audioLocale: Locale?,
) : Stream(content, true, format, deliveryMethod, codec, itagItem.id, itagItem)

class StreamInfo(
    val url: String,
    val name: String,
    val videoStreams: List<VideoStream>,
    val videoOnlyStreams: List<VideoStream>,
    val audioStreams: List<AudioStream>,
) {
    companion object {
        private val STREAMS = Regex("<script[^>]*\\bid=\"streams\"[^>]*>(.*?)</script>", RegexOption.DOT_MATCHES_ALL)

        @JvmStatic
        @Throws(IOException::class)
        fun getInfo(url: String): StreamInfo {
            // Unlike the real getInfo, which finds the streaming service from the URL and extracts
            // from its pages, this stub reads only the page's "streams" JSON through the
            // Downloader given to NewPipe.init, and reports every failure as an IOException.
            val downloader = NewPipe.getDownloader() ?: throw IOException("NewPipe n'est pas initialisé")
            val response = downloader.get(url, NewPipe.getPreferredLocalization())
            if (response.responseCode() != 200) throw IOException("Page vidéo indisponible (HTTP ${response.responseCode()})")
            val page = STREAMS.find(response.responseBody())?.groupValues?.get(1)
                ?: throw IOException("Aucun flux dans la page")
            val info = Json.parseToJsonElement(page).jsonObject
            val video = ArrayList<VideoStream>()
            val audio = ArrayList<AudioStream>()
            for (entry in info.getValue("formats").jsonArray) {
                val format = entry.jsonObject
                // "video/mp4; codecs="avc1.640028, mp4a.40.2"": the type, then one codec a track.
                val mime = text(format, "mimeType")!!
                val type = mime.substringBefore(';').trim()
                val codecs = mime.substringAfter("codecs=\"", "").substringBefore('"').split(',').map { it.trim() }.filter { it.isNotEmpty() }
                val content = URI(response.latestUrl()).resolve(text(format, "url")!!).toString()
                val delivery = when (text(format, "delivery")) {
                    "dash" -> DeliveryMethod.DASH
                    "hls" -> DeliveryMethod.HLS
                    else -> DeliveryMethod.PROGRESSIVE_HTTP
                }
                val itag = ItagItem(format.getValue("itag").jsonPrimitive.int, format["drc"]?.jsonPrimitive?.booleanOrNull)
                val mediaFormat = MediaFormat.getFromMimeType(type)
                // A video format counts as video-only here when it lists fewer than two codecs, so
                // one with no codecs attribute is video-only. A format whose type is neither
                // video/ nor audio/ is dropped.
                if (type.startsWith("video/")) {
                    video += VideoStream(content, mediaFormat, delivery, codecs.joinToString(", "), itag, codecs.size < 2,
                        number(format, "height"), number(format, "fps"), number(format, "bitrate"))
                } else if (type.startsWith("audio/")) {
                    val track = text(format, "audioTrack")?.let { name -> AudioTrackType.entries.find { it.name.equals(name, true) } }
                    audio += AudioStream(content, mediaFormat, delivery, codecs.firstOrNull(), itag,
                        number(format, "averageBitrate"), track, text(format, "language")?.let { Locale.forLanguageTag(it) })
                }
            }
            return StreamInfo(response.latestUrl(), text(info, "title").orEmpty(),
                video.filter { !it.isVideoOnly }, video.filter { it.isVideoOnly }, audio)
        }

        private fun text(obj: JsonObject, key: String) = obj[key]?.jsonPrimitive?.content

        private fun number(obj: JsonObject, key: String) = obj[key]?.jsonPrimitive?.intOrNull ?: -1
    }
}
