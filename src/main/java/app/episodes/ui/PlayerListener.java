package app.episodes.ui;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;

import kotlin.jvm.functions.Function0;

/**
 * Passes player events on to Compose: the ended state runs the callback, and the playing flag is
 * mirrored into `state`.
 */
public final class PlayerListener implements Player.Listener {

    public final Function0 callback;
    public final MutableState state;

    public PlayerListener(Function0 callback, MutableState state) {
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // Every other value is ignored.
        if (state == Player.STATE_ENDED) {
            callback.invoke();
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        this.state.setValue(isPlaying);
    }
}
