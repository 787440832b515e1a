/*
 * Runs one of three no-argument actions on two G.g0_2 holders, chosen by variant. Variants 0 and 1
 * clear openState and then call b() on the value held in targetState, while any other variant
 * flips openState and resets targetState to DefaultSelection.INSTANCE.
 */
package app.home;

import app.selection.DefaultSelection;

public final class CancelAction implements F4.a_2 {
    public final int variant;
    public final G.g0_2 openState;
    public final G.g0_2 targetState;

    public CancelAction(G.g0_2 openState, G.g0_2 targetState, int variant) {
        this.variant = variant;
        this.openState = openState;
        this.targetState = targetState;
    }

    @Override
    public final Object b() {
        switch (variant) {
            case 0:
                {
                    G.g1_2 targetState = this.targetState;
                    // openState is cleared before the stored value is touched, so it is already
                    // null even if the call below throws.
                    this.openState.setValue(null);
                    try {
                        X.q_2 value = (X.q_2) targetState.getValue();
                        if (value != null) {
                            value.b();
                        }
                    } catch (Throwable e) {
                        // Any Throwable from reading or calling the stored value is passed to
                        // s4.a_2.b instead of escaping b.
                        s4.a_2.b(e);
                    }
                    return s4.A_2.a;
                }
            case 1:
                {
                    G.g1_2 targetState = this.targetState;
                    this.openState.setValue(null);
                    try {
                        X.q_2 value = (X.q_2) targetState.getValue();
                        if (value != null) {
                            value.b();
                        }
                    } catch (Throwable e) {
                        s4.a_2.b(e);
                    }
                    return s4.A_2.a;
                }
            default:
                {
                    G.g0_2 openState = this.openState;
                    // openState must hold a non-null Boolean here, because unboxing null throws
                    // NullPointerException.
                    openState.setValue(!(Boolean) openState.getValue());
                    DefaultSelection selection = DefaultSelection.INSTANCE;
                    this.targetState.setValue(selection);
                    return s4.A_2.a;
                }
        }
    }
}
