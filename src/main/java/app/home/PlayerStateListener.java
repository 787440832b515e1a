package app.home;

/**
 * Writes TRUE to the state in m, and FALSE on an error or when w receives 4. Other values passed
 * to w leave the state unchanged.
 */
public final class PlayerStateListener implements p1.O_2 {
    public final G.g0_2 player;

    public PlayerStateListener(G.g0_2 mutableState) {
        this.player = mutableState;
    }

    @Override
    public final void b(p1.K_2 error) {
        G4.k_2.f(error, "error");
        this.player.setValue(Boolean.FALSE);
    }

    @Override
    public final void m() {
        this.player.setValue(Boolean.TRUE);
    }

    @Override
    public final void w(int state) {
        if (state == 4) {
            this.player.setValue(Boolean.FALSE);
        }
    }
}
