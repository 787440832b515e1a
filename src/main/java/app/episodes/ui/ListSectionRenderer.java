/*
 * Draws one of two sections from a single untyped data value: variants 0 and 1 both pass it as a
 * List to PlayerScreens.AvailableOnSection, and any other variant passes it as a LiveCardInfo to
 * MovieUiKt.StreamInfoCard.
 */
package app.episodes.ui;

import app.animation.LiveCardInfo;
import app.animation.MovieUiKt;
import java.util.List;
import app.ui.PlayerScreens;
import s4.Unit;

public final class ListSectionRenderer implements F4.e {
    public final int variant;
    /**
     * The caller must match the type of data to variant; a List given with variant 2, for
     * instance, fails the LiveCardInfo cast with ClassCastException when i runs.
     */
    public final Object data;
    public final int flag;

    public ListSectionRenderer(Object data, int flag, int variant) {
        this.variant = variant;
        this.data = data;
        this.flag = flag;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        int kind = this.variant;
        G.s_2 composer = (G.s_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                int updateChangedFlags = G.d_2.h0(this.flag | 1);
                PlayerScreens.AvailableOnSection((List) this.data, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = G.d_2.h0(this.flag | 1);
                PlayerScreens.AvailableOnSection((List) this.data, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags3 = G.d_2.h0(this.flag | 1);
                MovieUiKt.StreamInfoCard((LiveCardInfo) this.data, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
