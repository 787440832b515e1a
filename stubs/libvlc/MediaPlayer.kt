/*
 * Stand-in for libVLC's native player (GUIDE.md, "Stand-ins"): libvlc-all's `new LibVLC` loads
 * native libraries that the host lacks, so LibVLC, Media and MediaPlayer stand here under libVLC's
 * own names, with the members the app calls. The player reads its medium over HTTP: an MPEG
 * transport stream gives the length (first to last PCR of the programme) and the tracks (the PMT's
 * video, audio and subtitle streams, with their languages); nothing is decoded. Time runs on the
 * host's clock while playing, and libVLC's events come on the main thread: Buffering, ESAdded, Vout
 * and Playing once the medium is read, ESSelected on a track choice, EndReached at the end,
 * EncounteredError when the medium cannot be read.
 */
package org.videolan.libvlc

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import org.videolan.libvlc.interfaces.AbstractVLCEvent
import org.videolan.libvlc.interfaces.IMedia
import org.videolan.libvlc.util.VLCVideoLayout
import java.net.URL
import java.util.Locale
import kotlin.concurrent.thread

class LibVLC(context: Context, options: List<String>) {
    @JvmField val options: List<String> = options.toList()

    /**
     * Empty here; libVLC's release frees its native instance.
     */
    fun release() {}
}

class Media(libVlc: LibVLC, @JvmField val uri: Uri) {
    @JvmField val options = mutableListOf<String>()

    /**
     * Both arguments are ignored and no option is added, unlike libVLC, which adds decoder options
     * for hardware decoding here.
     */
    fun setHWDecoderEnabled(enabled: Boolean, force: Boolean) {}

    fun addOption(option: String) {
        options += option
    }

    fun release() {}
}

class MediaPlayer(libVlc: LibVLC) {
    class Event(type: Int, private val buffering: Float = 0f) : AbstractVLCEvent(type) {
        fun getBuffering() = buffering

        companion object {
            const val Buffering = 0x103
            const val Playing = 0x104
            const val Paused = 0x105
            const val Stopped = 0x106
            const val EndReached = 0x109
            const val EncounteredError = 0x10a
            const val Vout = 0x112
            const val ESAdded = 0x114
            const val ESSelected = 0x116
        }
    }

    fun interface EventListener : AbstractVLCEvent.Listener<Event>

    class TrackDescription(@JvmField val id: Int, @JvmField val name: String)

    enum class ScaleType { SURFACE_BEST_FIT, SURFACE_FIT_SCREEN }

    /** What the medium holds: length in ms (-1 unknown), tracks and the video stream. */
    private class Medium(val lengthMs: Long, val audio: List<TrackDescription>, val spu: List<TrackDescription>, val video: IMedia.VideoTrack?)

    private val main = Handler(Looper.getMainLooper())
    private var media: Media? = null
    private var listener: EventListener? = null
    private var medium: Medium? = null
    private var opened = false
    private var playing = false
    private var timeMs = 0L
    private var anchorMs = 0L
    private var audioTrack = -1
    private var spuTrack = -1
    private var audioDelayUs = 0L
    private var spuDelayUs = 0L
    private var scale = ScaleType.SURFACE_BEST_FIT
    private val end = Runnable {
        timeMs = medium?.lengthMs ?: timeMs
        playing = false
        send(Event(Event.EndReached))
    }

    fun setMedia(media: Media) {
        this.media = media
    }

    fun setEventListener(listener: EventListener?) {
        this.listener = listener
    }

    /**
     * Empty: nothing is attached or drawn, whereas libVLC renders the video into the layout.
     */
    fun attachViews(layout: VLCVideoLayout, displayManager: Any?, subtitles: Boolean, textureView: Boolean) {}

    fun detachViews() {}

    fun setVideoScale(type: ScaleType) {
        scale = type
    }

    fun getVideoScale() = scale

    /** The first call opens the medium (read on a thread); later calls resume a pause. */
    fun play() {
        val media = media ?: return
        if (!opened) {
            opened = true
            timeMs = media.options.firstNotNullOfOrNull { it.removePrefix(":start-time=").takeIf { v -> v != it }?.toDoubleOrNull() }
                ?.let { (it * 1000).toLong() } ?: 0L
            send(Event(Event.Buffering, 0f))
            val url = media.uri.toString()
            thread(isDaemon = true) {
                val read = runCatching { read(URL(url).openStream().use { it.readBytes() }) }
                main.post {
                    if (!opened) return@post
                    val found = read.getOrNull()
                    if (found == null) send(Event(Event.EncounteredError)) else ready(found)
                }
            }
        } else if (!playing && medium != null) {
            start()
        }
    }

    private fun ready(found: Medium) {
        medium = found
        audioTrack = found.audio.firstOrNull()?.id ?: -1
        if (found.lengthMs > 0) timeMs = timeMs.coerceIn(0, found.lengthMs)
        send(Event(Event.ESAdded))
        if (found.video != null) send(Event(Event.Vout))
        send(Event(Event.Buffering, 100f))
        start()
    }

    private fun start() {
        playing = true
        anchorMs = SystemClock.elapsedRealtime()
        scheduleEnd()
        send(Event(Event.Playing))
    }

    private fun scheduleEnd() {
        main.removeCallbacks(end)
        val length = medium?.lengthMs ?: -1
        if (playing && length > 0) main.postDelayed(end, (length - timeMs).coerceAtLeast(0))
    }

    fun pause() {
        if (!playing) return
        timeMs = getTime()
        playing = false
        main.removeCallbacks(end)
        send(Event(Event.Paused))
    }

    fun stop() {
        if (opened) timeMs = getTime()
        opened = false
        playing = false
        main.removeCallbacks(end)
        send(Event(Event.Stopped))
    }

    fun release() {
        listener = null
        stop()
    }

    fun isPlaying() = playing

    /** Milliseconds from the start of the medium. */
    fun getTime(): Long {
        val now = if (playing) timeMs + SystemClock.elapsedRealtime() - anchorMs else timeMs
        val length = medium?.lengthMs ?: -1
        return if (length > 0) now.coerceAtMost(length) else now
    }

    fun setTime(time: Long) {
        val length = medium?.lengthMs ?: -1
        timeMs = if (length > 0) time.coerceIn(0, length) else time.coerceAtLeast(0)
        anchorMs = SystemClock.elapsedRealtime()
        scheduleEnd()
    }

    fun getLength(): Long = medium?.lengthMs ?: -1

    /** With a "Disable" entry (id -1) first, as libVLC lists them; null before the medium is read. */
    fun getAudioTracks(): Array<TrackDescription>? = medium?.let { arrayOf(TrackDescription(-1, "Désactiver")) + it.audio }

    fun getAudioTrack() = audioTrack

    /**
     * Any index is stored and true is always returned, even for an id not in getAudioTracks;
     * libVLC returns the native call's result. setSpuTrack does the same.
     */
    fun setAudioTrack(index: Int): Boolean {
        audioTrack = index
        send(Event(Event.ESSelected))
        return true
    }

    fun getSpuTracks(): Array<TrackDescription>? = medium?.let { arrayOf(TrackDescription(-1, "Désactiver")) + it.spu }

    fun getSpuTrack() = spuTrack

    fun setSpuTrack(index: Int): Boolean {
        spuTrack = index
        send(Event(Event.ESSelected))
        return true
    }

    fun getCurrentVideoTrack(): IMedia.VideoTrack? = medium?.video

    /** Microseconds. */
    fun setAudioDelay(delay: Long): Boolean {
        audioDelayUs = delay
        return true
    }

    fun getAudioDelay() = audioDelayUs

    fun setSpuDelay(delay: Long): Boolean {
        spuDelayUs = delay
        return true
    }

    fun getSpuDelay() = spuDelayUs

    private fun send(event: Event) {
        listener?.onEvent(event)
    }

    /** Reads the PAT, the PMT and the PCRs of an MPEG transport stream; anything else fails. */
    private fun read(data: ByteArray): Medium {
        require(data.size >= 188 && data[0] == 0x47.toByte()) { "not a transport stream" }
        var pmtPid = -1
        var pcrPid = -1
        var firstPcr = -1L
        var lastPcr = -1L
        var streams: List<Triple<Int, Int, String?>>? = null
        for (at in 0..data.size - 188 step 188) {
            fun byte(i: Int) = data[at + i].toInt() and 0xFF
            val pid = ((byte(1) and 0x1F) shl 8) or byte(2)
            val adaptation = (byte(3) shr 4) and 3
            var payload = 4
            if (adaptation >= 2) {
                if (pid == pcrPid && byte(4) >= 7 && (byte(5) and 0x10) != 0) {
                    val pcr = (byte(6).toLong() shl 25) or (byte(7).toLong() shl 17) or (byte(8).toLong() shl 9) or
                        (byte(9).toLong() shl 1) or (byte(10).toLong() shr 7)
                    if (firstPcr < 0) firstPcr = pcr
                    lastPcr = pcr
                }
                payload = 5 + byte(4)
            }
            val start = (byte(1) and 0x40) != 0
            if (adaptation and 1 == 0 || !start || payload >= 188) continue
            val section = at + payload + 1 + byte(payload) // after the pointer field
            fun s(i: Int) = data[section + i].toInt() and 0xFF
            val length = ((s(1) and 0x0F) shl 8) or s(2)
            if (pid == 0 && s(0) == 0) {
                pmtPid = ((s(10) and 0x1F) shl 8) or s(11)
            } else if (pid == pmtPid && s(0) == 2 && streams == null) {
                pcrPid = ((s(8) and 0x1F) shl 8) or s(9)
                val found = mutableListOf<Triple<Int, Int, String?>>()
                var i = 12 + (((s(10) and 0x0F) shl 8) or s(11))
                while (i < length + 3 - 4) {
                    val esLength = ((s(i + 3) and 0x0F) shl 8) or s(i + 4)
                    var language: String? = null
                    var subtitles = false
                    var d = i + 5
                    while (d < i + 5 + esLength) {
                        if (s(d) == 0x0A || s(d) == 0x59) language = String(data, section + d + 2, 3)
                        if (s(d) == 0x59) subtitles = true
                        d += 2 + s(d + 1)
                    }
                    found += Triple(if (subtitles) -1 else s(i), ((s(i + 1) and 0x1F) shl 8) or s(i + 2), language)
                    i += 5 + esLength
                }
                streams = found
            }
        }
        val all = requireNotNull(streams) { "no programme" }
        fun named(list: List<Triple<Int, Int, String?>>) = list.mapIndexed { n, (_, pid, language) ->
            val code = Locale.getISOLanguages().firstOrNull { Locale(it).isO3Language == language } ?: language
            val name = code?.let { Locale(it).getDisplayLanguage(Locale.FRENCH) }
                ?.replaceFirstChar { it.titlecase(Locale.FRENCH) } ?: language
            TrackDescription(pid, "Piste ${n + 1}" + (name?.let { " - [$it]" } ?: ""))
        }
        val audioTypes = setOf(0x03, 0x04, 0x0F, 0x11, 0x81, 0x82, 0x87, 0x8A)
        val video = all.firstOrNull { it.first in setOf(0x02, 0x1B, 0x24) }?.let {
            // Width, height and frame rate are always 0 here, whereas libVLC reports the stream's
            // own values.
            IMedia.VideoTrack(mapOf(0x02 to "mpgv", 0x1B to "h264", 0x24 to "hevc")[it.first], 0, 0, 0, 0)
        }
        val lengthMs = if (firstPcr >= 0 && lastPcr > firstPcr) (lastPcr - firstPcr) / 90 else -1
        return Medium(lengthMs, named(all.filter { it.first in audioTypes }), named(all.filter { it.first == -1 }), video)
    }
}
