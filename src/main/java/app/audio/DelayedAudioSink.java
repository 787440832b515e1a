package app.audio;

import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.ForwardingAudioSink;

import kotlin.jvm.functions.Function0;

/**
 * The audio sink with an audio delay: the playback position it reports runs the delay (in
 * microseconds, read at each query) ahead of the sound played, so the video, which follows that
 * position, shows each picture that much before its sound. A delay of 0 changes nothing.
 */
public final class DelayedAudioSink extends ForwardingAudioSink {
    public final Function0<Long> delayUs;

    public DelayedAudioSink(AudioSink sink, Function0<Long> delayUs) {
        super(sink);
        this.delayUs = delayUs;
    }

    @Override
    public long getCurrentPositionUs(boolean sourceEnded) {
        long position = super.getCurrentPositionUs(sourceEnded);
        return position == CURRENT_POSITION_NOT_SET ? position : Math.max(position + this.delayUs.invoke(), 0L);
    }
}
