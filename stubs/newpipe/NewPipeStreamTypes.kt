/*
 * Stand-in for the NewPipe extractor's stream descriptions (org.schabi.newpipe.extractor.stream):
 * a video stream's size, frame rate and bit rate, an audio stream's format and average bit rate.
 */
package org.schabi.newpipe.extractor.stream

import org.schabi.newpipe.extractor.MediaFormat

class VideoStream(val height: Int, val fps: Int, val bitrate: Int)

class AudioStream(val format: MediaFormat?, val averageBitrate: Int)
