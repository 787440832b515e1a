/*
 * Renderers factory that routes audio through a DelayedAudioSink wrapped around a media3
 * DefaultAudioSink, delayed by a fixed amount set at construction. The delay reaches the sink
 * through a kind-0 MillisSupplier, which yields it in microseconds.
 */
package app.player2;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

import app.audio.DelayedAudioSink;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ExoRendererFactory extends DefaultRenderersFactory {
    public final int audioDelayMs;

    public ExoRendererFactory(Context context, int audioDelayMs) {
        super(context);
        this.audioDelayMs = audioDelayMs;
    }

    @Override
    protected final AudioSink buildAudioSink(Context context, boolean enableFloatOutput, boolean enableAudioTrackPlaybackParams) {
        Intrinsics.checkNotNullParameter(context, "context");
        DefaultAudioSink.Builder sinkBuilder = new DefaultAudioSink.Builder(context);
        // Float output and playback parameters are off regardless of the flags the base class
        // passes in.
        sinkBuilder.setEnableFloatOutput(false);
        sinkBuilder.setEnableAudioTrackPlaybackParams(false);
        AudioSink sink = sinkBuilder.build();
        int audioDelayMs = this.audioDelayMs;
        // Kind 0 makes the supplier return audioDelayMs times 1000 as a long each time. For example,
        // 150 gives 150000.
        MillisSupplier delaySupplier = new MillisSupplier(audioDelayMs, 0);
        return new DelayedAudioSink(sink, (Function0) delaySupplier);
    }
}
