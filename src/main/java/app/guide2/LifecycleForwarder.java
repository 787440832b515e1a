/*
 * Forwards lifecycle start and stop events to a PlayerController: a start event calls
 * restoreEngine and a stop event calls suspendPlayback. Every other event does nothing.
 */
package app.guide2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import app.player2.PlayerController;

public final class LifecycleForwarder implements LifecycleEventObserver {
    public final int target;
    public final PlayerController controller;

    public LifecycleForwarder(PlayerController playerController, int i) {
        this.target = i;
        this.controller = playerController;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Both target values produce the same mapping. Case 0 matches by ordinal and the default
        // case by enum constant, so any target other than 0 takes the second form.
        switch (this.target) {
            case 0:
                // ordinal 1 is ON_START, 4 is ON_STOP
                switch (event.ordinal()) {
                    case 1:
                        this.controller.restoreEngine();
                        break;
                    case 4:
                        this.controller.suspendPlayback();
                        break;
                }
                break;
            default:
                switch (event) {
                    case ON_STOP:
                        this.controller.suspendPlayback();
                        break;
                    case ON_START:
                        this.controller.restoreEngine();
                        break;
                }
                break;
        }
    }
}
