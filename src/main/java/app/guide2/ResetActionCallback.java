/*
 * No-argument action whose mode comes last in the constructor. Mode 0 writes index into
 * stateHolder. Mode 1 installs a StateSetter(stateHolder, 24) as the pending cursor action when
 * index is 4 or more, and clears it for smaller values; for example, 3 clears and 4 installs. Any
 * other mode needs stateHolder to be a G.l0_2 and passes index to its k.
 */
package app.guide2;

import app.actions.StateSetter;
import app.input.CursorHelper;

public final class ResetActionCallback implements F4.a_2 {
    public final int mode;
    public final int index;
    public final G.g0_2 stateHolder;

    public ResetActionCallback(int index, G.g0_2 stateHolder, int mode) {
        this.mode = mode;
        this.index = index; this.stateHolder = stateHolder;
    }

    @Override
    public final Object b() {
        switch (mode) {
            case 0: {
                Integer index = (Integer) Integer.valueOf(this.index);
                stateHolder.setValue(index);
                return s4.A_2.a;
            }
            case 1:
                CursorHelper.pendingAction = index >= 4 ? new StateSetter(stateHolder, 24) : null;
                return s4.A_2.a;
            default:
                ((G.l0_2) stateHolder).k(index);
                return s4.A_2.a;
        }
    }
}
