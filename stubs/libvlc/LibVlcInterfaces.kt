/*
 * Stand-in for libVLC's native player (GUIDE.md, "Stand-ins"): org.videolan.libvlc.interfaces, the
 * event base class and the video track description. See MediaPlayer.kt beside this file.
 */
package org.videolan.libvlc.interfaces

/** An event of a libVLC object: its [type]. */
abstract class AbstractVLCEvent(@JvmField val type: Int) {
    fun interface Listener<T : AbstractVLCEvent> {
        fun onEvent(event: T)
    }
}

interface IMedia {
    /** The video elementary stream being shown. */
    class VideoTrack(
        @JvmField val codec: String?,
        @JvmField val width: Int,
        @JvmField val height: Int,
        @JvmField val frameRateNum: Int,
        @JvmField val frameRateDen: Int,
    )
}
