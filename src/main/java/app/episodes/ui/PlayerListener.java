package app.episodes.ui;

/**
 * Passes player events on to Compose: `w(4)` runs the callback, and `L` mirrors its flag into
 * `state`.
 */
public final class PlayerListener implements p1.O_2 {

    public final F4.a_2 callback;
    public final G.g0_2 state;

    public PlayerListener(F4.a_2 callback, G.g0_2 state) {
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final void w(int i) {
        // Every other value is ignored.
        if (i == 4) {
            callback.b();
        }
    }

    @Override
    public final void L(boolean z) {
        this.state.setValue(z);
    }
}
