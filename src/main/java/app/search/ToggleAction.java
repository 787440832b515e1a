package app.search;

import app.player2.PlayerBackend;
import app.player2.PlayerController;
import functions.Action;
import kotlin.Unit;

public final class ToggleAction implements Action {
    public final int kind;
    public final PlayerController controller;
    public final PlayerBackend request;

    public ToggleAction(PlayerController controller, PlayerBackend request, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.request = request;
    }

    @Override // functions.Action
    public final Object invoke() {
        // Both kinds pass the stored request to controller.select, so the kind value does not
        // change what happens.
        switch (this.kind) {
            case 0:
                this.controller.select(this.request);
                return Unit.INSTANCE;
            default:
                this.controller.select(this.request);
                return Unit.INSTANCE;
        }
    }
}
