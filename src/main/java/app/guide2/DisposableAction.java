package app.guide2;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import app.player2.PlayerController;

import kotlin.jvm.functions.Function1;

/**
 * Cleanup for two cases. Kind 0 notifies a callback and releases the player. Kind 1 releases only
 * the player it owns.
 */
public final class DisposableAction implements DisposableEffectResult {

    public final int kind;

    public final Lifecycle lifecycle;

    public final LifecycleObserver observer;

    public final Object target;

    public final PlayerController player;

    public DisposableAction(Lifecycle lifecycle, LifecycleForwarder observer, Function1 callback, PlayerController player) {
        this.kind = 0;
        this.lifecycle = lifecycle;
        this.observer = observer;
        this.target = callback;
        this.player = player;
    }

    /**
     * When player is non-null, ownPlayer is never touched by dispose().
     */
    public DisposableAction(Lifecycle lifecycle, LifecycleForwarder observer, PlayerController player, PlayerController ownPlayer) {
        this.kind = 1;
        this.lifecycle = lifecycle;
        this.observer = observer;
        this.player = player;
        this.target = ownPlayer;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                // The observer is removed before the callback receives null and before the player
                // is released.
                this.lifecycle.removeObserver(this.observer);
                ((Function1) this.target).invoke(null);
                this.player.release();
                return;
            default:
                this.lifecycle.removeObserver(this.observer);
                // Only the player created here is released when none was supplied
                if (this.player == null) {
                    ((PlayerController) this.target).release();
                }
                return;
        }
    }
}
