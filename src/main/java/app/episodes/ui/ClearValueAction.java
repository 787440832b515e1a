/*
 * Clears a shared mutable state: invoking it stores null into the held MutableState and returns
 * Unit. The index chosen at construction selects a switch branch, but every branch, default
 * included, does the same single setValue(null), so any index gives the same result.
 */
package app.episodes.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Remet l'état à null, quelle que soit la variante. */
public final class ClearValueAction implements Function0<Unit> {
    public final int index;
    public final MutableState state;

    public ClearValueAction(MutableState state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        // Calling it again is harmless, because the second call writes null once more.
        switch (index) {
            case 0:
                state.setValue(null);
                return unit;
            case 1:
                state.setValue(null);
                return unit;
            case 2:
                state.setValue(null);
                return unit;
            case 3:
                state.setValue(null);
                return unit;
            default:
                state.setValue(null);
                return unit;
        }
    }
}
