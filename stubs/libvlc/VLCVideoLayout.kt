/*
 * Stand-in for libVLC's native player (GUIDE.md, "Stand-ins"): the layout that libVLC draws its
 * video into; here an empty frame. See MediaPlayer.kt beside this file.
 */
package org.videolan.libvlc.util

import android.content.Context
import android.widget.FrameLayout

class VLCVideoLayout(context: Context) : FrameLayout(context)
