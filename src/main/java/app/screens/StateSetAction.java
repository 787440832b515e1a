/*
 * Writes the stored poster item into the stored state when invoked, for use as a no-argument click
 * handler. Every variant performs the same write.
 */
package app.screens;

import app.animation.PosterItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class StateSetAction implements Function0 {

    public final int variant;
    public final PosterItem item;
    public final MutableState state;

    public StateSetAction(PosterItem item, MutableState state, int i) {
        this.variant = i;
        this.item = item;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Each invoke repeats the same write, so calling it twice leaves the same item in
                // the state.
                this.state.setValue(this.item);
                return Unit.INSTANCE;
            default:
                this.state.setValue(this.item);
                return Unit.INSTANCE;
        }
    }
}
