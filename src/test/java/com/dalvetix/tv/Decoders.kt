package com.dalvetix.tv

import android.media.MediaCodecInfo
import android.media.MediaFormat
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/**
 * Stand-in for the device's video decoder (GUIDE.md, "Stand-ins"): Robolectric's own
 * ShadowMediaCodec, listed as an H.264 decoder that hands each picture through unchanged, so that
 * media3 plays the provider stand-in's streams (stubs/provider/SampleStream.kt). There is no DTS
 * decoder, as on a device without passthrough. Robolectric forgets the codecs after each test.
 */
fun installDecoders() {
    val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC) }
    val level = MediaCodecInfo.CodecProfileLevel().apply {
        profile = MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline
        level = MediaCodecInfo.CodecProfileLevel.AVCLevel62
    }
    val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
        .setIsEncoder(false).setProfileLevels(arrayOf(level))
        .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)).build()
    ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("stand-in.avc.decoder").setCapabilities(capabilities).build())
    ShadowMediaCodec.addDecoder("stand-in.avc.decoder", ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024) { input, output -> output.put(input) })
}
