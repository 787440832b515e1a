/*
 * Builds the player's renderers with a custom audio sink. Each call to buildAudioSink returns a
 * DelayedAudioSink wrapping a DefaultAudioSink, fed by the host player's audioDelayUs. The
 * dtsPassthrough flag given at construction decides which audio capabilities the inner sink may
 * use.
 */
package app.player2;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

import app.audio.DelayedAudioSink;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerFactory extends DefaultRenderersFactory {
    public final boolean dtsPassthrough;
    public final ExoMediaPlayer playerHolder;

    public PlayerFactory(boolean dtsPassthrough, ExoMediaPlayer playerHolder, Context context) {
        super(context);
        this.dtsPassthrough = dtsPassthrough;
        this.playerHolder = playerHolder;
    }

    @Override
    protected final AudioSink buildAudioSink(Context context, boolean enableFloatOutput, boolean enableAudioTrackPlaybackParams) {
        Intrinsics.checkNotNullParameter(context, "context");
        DefaultAudioSink.Builder $this$createPlayer_u24lambda_u240 = new DefaultAudioSink.Builder(context);
        // Both builder flags are forced off, so the float-output and playback-params arguments
        // passed in by the base factory have no effect.
        $this$createPlayer_u24lambda_u240.setEnableFloatOutput(false);
        $this$createPlayer_u24lambda_u240.setEnableAudioTrackPlaybackParams(false);
        // Without passthrough, the sink is held to the library's default capabilities instead of
        // any the builder would otherwise detect on the device.
        if (!this.dtsPassthrough) {
            $this$createPlayer_u24lambda_u240.setAudioCapabilities(AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES);
        }
        // The engine's audio delay, read at each position query.
        return new DelayedAudioSink(
                $this$createPlayer_u24lambda_u240.build(),
                () -> this.playerHolder.audioDelayUs
        );
    }
}
