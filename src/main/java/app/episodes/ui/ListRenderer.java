/*
 * Keeps a list of items, a weight and a callback, and each call of i passes them with the composer
 * to PlayerScreens.CastingRow; every variant value leads to the same call.
 */
package app.episodes.ui;

import java.util.List;
import app.ui.PlayerScreens;
import s4.Unit;

public final class ListRenderer implements F4.e {
    public final int variant;
    public final List items;
    public final float weight;
    public final F4.c_2 callback;
    public final int flags;

    public ListRenderer(List items, float weight, F4.c_2 callback, int flags, int variant) {
        this.variant = variant;
        this.items = items;
        this.weight = weight;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        int kind = this.variant;
        G.s_2 composer = (G.s_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // The flags reach CastingRow with bit 1 set, after going through G.d_2.h0; the
                // Integer argument of i plays no part in the result.
                int updateChangedFlags = G.d_2.h0(this.flags | 1);
                PlayerScreens.CastingRow(this.items, this.weight, this.callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = G.d_2.h0(this.flags | 1);
                PlayerScreens.CastingRow(this.items, this.weight, this.callback, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
