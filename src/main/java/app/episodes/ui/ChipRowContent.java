/*
 * Renders one lazy-list item as a casting row: the stored items and onSelect callback go to
 * PlayerScreens.CastingRow, with DetailWidgets.defaultIconSize as padding, whatever value mode
 * holds.
 */
package app.episodes.ui;

import app.ui.PlayerScreens;
import app.widgets.DetailWidgets;

import java.util.List;

public final class ChipRowContent implements F4.f_2 {
    public final int mode;
    public final List items;
    /**
     * Receives each selection made in the casting row; it is stored as given and never checked for
     * null here.
     */
    public final F4.c_2 onSelect;

    public ChipRowContent(int mode, F4.c_2 onSelect, List items) {
        this.mode = mode;
        this.items = items;
        this.onSelect = onSelect;
    }

    @Override
    public final Object g(Object receiver, Object composerArg, Object changedArg) {
        // The 0 case and the default case run identical steps, so every mode value renders the
        // same row.
        switch (this.mode) {
            case 0:
                {
                    u.c_2 item = (u.c_2) receiver;
                    G.s_2 composer = (G.s_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    G4.k_2.f(item, "$this$item");
                    // Only the two bits in 0x11 are tested. With changed 16, the test gives 16,
                    // and if composer.F() is true the row is skipped through composer.U(). With
                    // changed 17, the test gives 17, so the row is always drawn.
                    if ((changed & 0x11) == 16 && composer.F()) {
                        composer.U();
                    } else {
                        float padding = DetailWidgets.defaultIconSize;
                        PlayerScreens.CastingRow(this.items, padding, this.onSelect, composer, 48);
                    }
                    return s4.A_2.a;
                }
            default:
                {
                    u.c_2 item = (u.c_2) receiver;
                    G.s_2 composer = (G.s_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    G4.k_2.f(item, "$this$item");
                    if ((changed & 0x11) == 16 && composer.F()) {
                        composer.U();
                    } else {
                        float padding = DetailWidgets.defaultIconSize;
                        PlayerScreens.CastingRow(this.items, padding, this.onSelect, composer, 48);
                    }
                    return s4.A_2.a;
                }
        }
    }
}
