package app.home;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

/**
 * Writes TRUE to the state on the first rendered frame, and FALSE on an error or when the playback
 * state becomes STATE_ENDED. Other states leave the state unchanged.
 */
public final class PlayerStateListener implements Player.Listener {
    public final MutableState<Boolean> player;

    public PlayerStateListener(MutableState<Boolean> mutableState) {
        this.player = mutableState;
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        this.player.setValue(Boolean.FALSE);
    }

    @Override
    public final void onRenderedFirstFrame() {
        this.player.setValue(Boolean.TRUE);
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_ENDED) {
            this.player.setValue(Boolean.FALSE);
        }
    }
}
