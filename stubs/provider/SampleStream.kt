/*
 * Stand-in media for the provider's streams (GUIDE.md, "Stand-ins"): a short MPEG transport stream
 * made here byte by byte, that media3's TsExtractor and the libVLC stand-in read. Its programme has
 * H.264 video (64×64, two pictures a second, each an IDR picture with filler slice data), a PCR on
 * every video packet (duration and seeking), two DVB subtitle tracks (French, English) and, for the
 * streams that ExoPlayer is not to play, a French DTS audio track.
 */
package stubs.provider

import java.io.ByteArrayOutputStream

object SampleStream {
    const val VIDEO_PID = 0x100
    private const val PMT_PID = 0x1000
    private const val DTS_PID = 0x101
    private val subtitles = listOf(0x102 to "fra", 0x103 to "eng")

    /** [seconds] of stream; with [dts], the DTS audio track too. */
    fun ts(seconds: Int, dts: Boolean): ByteArray {
        val out = ByteArrayOutputStream()
        val counters = IntArray(0x2000)
        for (frame in 0 until seconds * 2) {
            val pts = 90_000L + frame * 45_000L
            if (frame % 2 == 0) {
                packet(out, counters, 0, null, section(0x00, 1, byteArrayOf(0, 1, (0xE0 or (PMT_PID shr 8)).toByte(), PMT_PID.toByte())))
                packet(out, counters, PMT_PID, null, section(0x02, 1, pmt(dts)))
            }
            packet(out, counters, VIDEO_PID, pts - 9_000, pes(0xE0, pts, picture()))
            if (dts) packet(out, counters, DTS_PID, null, pes(0xBD, pts, dtsFrame()))
        }
        // A last access unit delimiter closes the last picture.
        packet(out, counters, VIDEO_PID, null, pes(0xE0, 90_000L + seconds * 90_000L, byteArrayOf(0, 0, 0, 1, 9, 0xF0.toByte())))
        return out.toByteArray()
    }

    private fun pmt(dts: Boolean): ByteArray {
        val b = ByteArrayOutputStream()
        fun stream(type: Int, pid: Int, descriptor: ByteArray) {
            b.write(type); b.write(0xE0 or (pid shr 8)); b.write(pid and 0xFF)
            b.write(0xF0); b.write(descriptor.size); b.write(descriptor)
        }
        b.write(0xE0 or (VIDEO_PID shr 8)); b.write(VIDEO_PID and 0xFF) // PCR PID
        b.write(0xF0); b.write(0) // no programme descriptors
        stream(0x1B, VIDEO_PID, ByteArray(0))
        // ISO 639 language descriptor; DVB subtitling descriptor (language, type, pages)
        if (dts) stream(0x8A, DTS_PID, byteArrayOf(0x0A, 4) + "fra".toByteArray() + 0)
        for ((pid, language) in subtitles) {
            stream(0x06, pid, byteArrayOf(0x59, 8) + language.toByteArray() + byteArrayOf(0x10, 0, 1, 0, 1))
        }
        return b.toByteArray()
    }

    /** A PSI section after its pointer field: table id, table id extension, [body], CRC. */
    private fun section(tableId: Int, extension: Int, body: ByteArray): ByteArray {
        val length = 5 + body.size + 4
        val all = byteArrayOf(0, tableId.toByte(), (0xB0 or (length shr 8)).toByte(), length.toByte(),
            (extension shr 8).toByte(), extension.toByte(), 0xC1.toByte(), 0, 0) + body
        val c = crc32(all, 1)
        return all + byteArrayOf((c ushr 24).toByte(), (c ushr 16).toByte(), (c ushr 8).toByte(), c.toByte())
    }

    /** MPEG-2 CRC-32 (polynomial 0x04C11DB7, not reflected) from [from] to the end. */
    private fun crc32(data: ByteArray, from: Int): Int {
        var crc = -1
        for (i in from until data.size) {
            crc = crc xor ((data[i].toInt() and 0xFF) shl 24)
            repeat(8) { crc = if (crc < 0) (crc shl 1) xor 0x04C11DB7 else crc shl 1 }
        }
        return crc
    }

    private fun pes(streamId: Int, pts: Long, payload: ByteArray): ByteArray {
        val length = 8 + payload.size
        return byteArrayOf(0, 0, 1, streamId.toByte(), (length shr 8).toByte(), length.toByte(), 0x80.toByte(), 0x80.toByte(), 5,
            (0x21 or ((pts shr 29).toInt() and 0x0E)).toByte(), (pts shr 22).toByte(), ((pts shr 14).toInt() or 1).toByte(),
            (pts shr 7).toByte(), ((pts shl 1).toInt() or 1).toByte()) + payload
    }

    /** Access unit delimiter, SPS (baseline, level 1.0, 4×4 macroblocks), PPS, IDR slice. */
    private fun picture() = byteArrayOf(
        0, 0, 0, 1, 9, 0xF0.toByte(),
        0, 0, 0, 1, 0x67, 0x42, 0xC0.toByte(), 0x0A, 0xDA.toByte(), 0x10, 0x99.toByte(),
        0, 0, 0, 1, 0x68, 0xCE.toByte(), 0x38, 0x80.toByte(),
        0, 0, 0, 1, 0x65, 0x88.toByte(), 0x84.toByte(), 0x21, 0x7F, 0x3C, 0x5A, 0x11, 0x22, 0x33, 0x44)

    /** A DTS core frame header (stereo, 8 kHz, 4096 samples) followed by filler, 96 bytes in all. */
    private fun dtsFrame(): ByteArray {
        val frame = ByteArray(96) { 0x55 }
        // sync 7FFE8001; FTYPE 1, SHORT 31, CPF 0, NBLKS 127, FSIZE 95, AMODE 2, SFREQ 1, RATE 8
        val header = byteArrayOf(0x7F, 0xFE.toByte(), 0x80.toByte(), 0x01, 0xFD.toByte(), 0xFC.toByte(), 0x05, 0xF0.toByte(), 0x85.toByte(), 0, 0)
        header.copyInto(frame)
        return frame
    }

    /** One 188-byte packet per unit: [payload] after an adaptation field (with the PCR, if any) that fills the rest. */
    private fun packet(out: ByteArrayOutputStream, counters: IntArray, pid: Int, pcr: Long?, payload: ByteArray) {
        require(payload.size <= 176) { "payload of ${payload.size} bytes" }
        val head = byteArrayOf(0x47, (0x40 or (pid shr 8)).toByte(), pid.toByte(), (0x30 or counters[pid]).toByte())
        counters[pid] = (counters[pid] + 1) and 0x0F
        val fieldLength = 188 - 4 - payload.size - 1
        val field = ByteArray(fieldLength) { 0xFF.toByte() }
        if (fieldLength > 0) field[0] = 0
        if (pcr != null) {
            field[0] = 0x10
            field[1] = (pcr shr 25).toByte(); field[2] = (pcr shr 17).toByte(); field[3] = (pcr shr 9).toByte()
            field[4] = (pcr shr 1).toByte(); field[5] = (((pcr and 1) shl 7).toInt() or 0x7E).toByte(); field[6] = 0
        }
        out.write(head); out.write(fieldLength); out.write(field); out.write(payload)
    }
}
