package app.episodes.ui;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;

import kotlin.jvm.functions.Function0;

/**
 * Passes player events on to Compose: `w(4)` runs the callback, and `L` mirrors its flag into
 * `state`.
 */
public final class PlayerListener implements Player.Listener {

    public final Function0 callback;
    public final MutableState state;

    public PlayerListener(Function0 callback, MutableState state) {
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        // Every other value is ignored.
        if (i == 4) {
            callback.invoke();
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
        this.state.setValue(z);
    }
}
