package app.guide2;

/**
 * Cleanup for two cases. Kind 0 notifies a callback and releases the player. Kind 1 releases only
 * the player it owns.
 */
public final class DisposableAction implements G.M_2 {

    public final int kind;

    public final androidx.lifecycle.U_2 lifecycle;

    public final androidx.lifecycle.r observer;

    public final Object target;

    public final c4.v_2 player;

    public DisposableAction(androidx.lifecycle.U_2 lifecycle, LifecycleForwarder observer, F4.c_2 callback, c4.v_2 player) {
        this.kind = 0;
        this.lifecycle = lifecycle;
        this.observer = observer;
        this.target = callback;
        this.player = player;
    }

    /**
     * When player is non-null, ownPlayer is never touched by a().
     */
    public DisposableAction(androidx.lifecycle.U_2 lifecycle, LifecycleForwarder observer, c4.v_2 player, c4.v_2 ownPlayer) {
        this.kind = 1;
        this.lifecycle = lifecycle;
        this.observer = observer;
        this.player = player;
        this.target = ownPlayer;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0:
                // The observer is removed before the callback receives null and before player.i()
                // runs.
                this.lifecycle.n(this.observer);
                ((F4.c_2) this.target).a(null);
                this.player.i();
                return;
            default:
                this.lifecycle.n(this.observer);
                // Only the player created here is released when none was supplied
                if (this.player == null) {
                    ((c4.v_2) this.target).i();
                }
                return;
        }
    }
}
