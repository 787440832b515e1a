/*
 * Bundles four no-argument writers to one MutableState, chosen by id: clear it to null, flip a
 * boolean held in it, or set it to true or false. Every call returns Unit.
 */
package app.search2;

import androidx.compose.runtime.MutableState;

import java.util.List;

import app.settings.SettingsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final int id;
    public final MutableState state;

    public ToggleAction(MutableState state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                this.state.setValue(null);
                return unit;
            case 1:
                List list = SettingsKt.presetIntervals;
                MutableState mutableState = this.state;
                // This needs a non-null Boolean already in the state. A null value or another type
                // makes the cast or unboxing throw.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return unit;
            // Any id other than 0, 1 or 2 sets false.
            default:
                this.state.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
