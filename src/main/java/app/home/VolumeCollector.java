/*
 * Applies each emitted number to the ExoPlayer's volume: when soundEnabled it is scaled to 80
 * percent, e.g. 0.5 gives 0.4, and otherwise the volume is set to 0 whatever arrives.
 */
package app.home;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class VolumeCollector implements FlowCollector<Object> {
    public final ExoPlayer player;
    public final boolean soundEnabled;

    public VolumeCollector(ExoPlayer exoPlayer, boolean soundEnabled) {
        this.player = exoPlayer;
        this.soundEnabled = soundEnabled;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        // A value that is not a Number throws ClassCastException; emit never suspends and returns
        // Unit directly.
        float floatValue = ((Number) value).floatValue();
        float volume = this.soundEnabled ? floatValue * 0.8f : 0.0f;
        this.player.setVolume(volume);
        return Unit.INSTANCE;
    }
}
