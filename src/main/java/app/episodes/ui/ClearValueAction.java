package app.episodes.ui;

import app.guide2.GuideComposables;

/** Remet l'état à null, quelle que soit la variante. */
public final class ClearValueAction implements F4.a_2 {
    public final int index;
    public final G.g0_2 state;

    public ClearValueAction(G.g0_2 state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object b() {
        s4.A_2 unit = s4.A_2.a;
        G.g0_2 state = this.state;
        // index only picks a branch. Every value, including ones above 3 or negative, ends with
        // state set to null and the same unit returned.
        switch (index) {
            case 0:
                state.setValue(null);
                return unit;
            case 1:
                state.setValue(null);
                return unit;
            case 2:
                float f = GuideComposables.defaultWidth;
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
