package app.search2;

import G.g0_2;

import java.util.List;

import app.settings.SettingsKt;

import s4.A_2;

/**
 * id picks what b() does to state: 0 clears it, 1 flips a boolean, 2 sets true, and any other id
 * sets false.
 */
public final class ToggleAction implements F4.a_2 {
    public final int id;
    public final g0_2 state;

    public ToggleAction(g0_2 state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object b() {
        A_2 unit = A_2.a;
        switch (this.id) {
            case 0:
                this.state.setValue(null);
                return unit;
            case 1:
                List list = SettingsKt.presetIntervals;
                g0_2 mutableState = this.state;
                // The value is unboxed, so this throws if state holds null or anything that is not
                // a Boolean.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return unit;
            default:
                this.state.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
