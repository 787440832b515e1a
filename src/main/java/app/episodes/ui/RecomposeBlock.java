/*
 * Calls one of two functions again with the stored container, index and layouter, picking the
 * function by kind; the int argument is unboxed but not used. Kind 0 calls i0.c_2.D with the
 * layouter treated as F4.e, and any other kind calls T2.u_2.e with it treated as F4.c_2.
 */
package app.episodes.ui;

import app.actions.AppContainer;

public final class RecomposeBlock implements F4.e {
    public final int kind;
    public final AppContainer function1;
    public final int index;
    public final s4.e layouter;
    public final int localLayoutDirection;

    public RecomposeBlock(AppContainer function1, int index, s4.e layouter, int localLayoutDirection, int kind) {
        this.kind = kind;
        this.function1 = function1;
        this.index = index;
        this.layouter = layouter;
        this.localLayoutDirection = localLayoutDirection;
    }

    @Override
    public final Object i(Object arg0, Object arg1) {
        int kind = this.kind;
        G.s_2 composer = (G.s_2) arg0;
        ((Integer) arg1).intValue();
        switch (kind) {
            case 0:
                {
                    // The flags are produced by G.d_2.h0 from localLayoutDirection with its lowest
                    // bit set.
                    int updateChangedFlags = G.d_2.h0(localLayoutDirection | 1);
                    i0.c_2.D(function1, index, (F4.e) layouter, composer, updateChangedFlags);
                    return s4.A_2.a;
                }
            default:
                {
                    int updateChangedFlags = G.d_2.h0(localLayoutDirection | 1);
                    // The cast here differs from kind 0, so the layouter stored at construction
                    // must implement the interface its kind expects or a ClassCastException
                    // follows.
                    T2.u_2.e(function1, index, (F4.c_2) layouter, composer, updateChangedFlags);
                    return s4.A_2.a;
                }
        }
    }
}
