package app.player2;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

import app.audio.PlayerWrapper;

import kotlin.jvm.internal.Intrinsics;

public final class ExoRendererFactory extends DefaultRenderersFactory {
    public final int bufferMs;

    public ExoRendererFactory(Context context, int i) {
        super(context);
        this.bufferMs = i;
    }

    @Override
    protected final AudioSink buildAudioSink(Context context, boolean enableFloatOutput, boolean enableAudioTrackPlaybackParams) {
        Intrinsics.checkNotNullParameter(context, "context");
        DefaultAudioSink.Builder sinkBuilder = new DefaultAudioSink.Builder(context);
        sinkBuilder.setEnableFloatOutput(false);
        sinkBuilder.setEnableAudioTrackPlaybackParams(false);
        AudioSink sink = sinkBuilder.build();
        int bufferMs = this.bufferMs;
        // The supplier returns bufferMs times 1000 (microseconds) each time. For example, 150 gives
        // 150000. (MillisSupplier kind 0, whose other kind is compiled Compose code.)
        return new PlayerWrapper(sink, () -> bufferMs * 1000L);
    }
}
