/*
 * Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor), which no package registry serves:
 * only the members TrailerService and TrailerFetchJob call. NewPipe.init keeps the downloader, the
 * localization and the country; StreamInfo.getInfo (stubs/newpipe/Stream.kt) reads the video page
 * through that downloader (the app's HttpDownloader) and lists the page's streams. The page format
 * is the one the video-page stand-in (stubs/trailer/VideoPageServer.kt) serves.
 */
package org.schabi.newpipe.extractor

import org.schabi.newpipe.extractor.downloader.Downloader
import org.schabi.newpipe.extractor.localization.ContentCountry
import org.schabi.newpipe.extractor.localization.Localization

object NewPipe {
    private var downloader: Downloader? = null
    private var localization = Localization("en", "GB")
    private var country = ContentCountry("GB")

    @JvmStatic
    fun init(downloader: Downloader, localization: Localization, country: ContentCountry) {
        this.downloader = downloader
        this.localization = localization
        this.country = country
    }

    @JvmStatic
    fun getDownloader(): Downloader? = downloader

    @JvmStatic
    fun getPreferredLocalization(): Localization = localization

    @JvmStatic
    fun getPreferredContentCountry(): ContentCountry = country
}

/** Container formats, known by their MIME type. */
enum class MediaFormat(val mimeType: String) {
    MPEG_4("video/mp4"), WEBM("video/webm"), M4A("audio/mp4"), WEBMA("audio/webm");

    companion object {
        @JvmStatic
        fun getFromMimeType(mimeType: String): MediaFormat? = entries.find { it.mimeType == mimeType }
    }
}
