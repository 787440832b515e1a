/*
 * Zero-argument action that passes the stored PlayerBackend to controller.switchEngine on every
 * call. The backend is fixed at construction, so switching to a different one needs a new
 * instance.
 */
package app.search;

import app.player2.PlayerBackend;
import app.player2.PlayerController;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ToggleAction implements Function0 {
    public final int kind;
    public final PlayerController controller;
    /**
     * Not checked for null here; it is passed to switchEngine as given.
     */
    public final PlayerBackend request;

    public ToggleAction(PlayerController controller, PlayerBackend request, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // Both kinds pass the stored request to controller.switchEngine, so the kind value does not
        // change what happens.
        switch (this.kind) {
            case 0:
                this.controller.switchEngine(this.request);
                return Unit.INSTANCE;
            default:
                this.controller.switchEngine(this.request);
                return Unit.INSTANCE;
        }
    }
}
