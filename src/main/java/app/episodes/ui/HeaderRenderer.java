/*
 * Holds a title, a subtitle, an icon size, a top inset padding, a title style and two flag words,
 * and each call of i draws PlayerScreens.ScreenTitle from them with the given composer. Both
 * variant branches make the identical call, so the variant value does not change what is drawn.
 */
package app.episodes.ui;

import app.ui.PlayerScreens;
import s4.Unit;

public final class HeaderRenderer implements F4.e {
    public final int variant;
    public final String title;
    public final String subtitle;
    public final float iconSizeDp;
    public final float platformInsetsTopPadding;
    public final z0.G_2 titleStyle;
    public final int flags;
    public final int flags2;

    public HeaderRenderer(String title, String subtitle, float iconSizeDp, float platformInsetsTopPadding, z0.G_2 titleStyle, int flags, int flags2, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.iconSizeDp = iconSizeDp;
        this.platformInsetsTopPadding = platformInsetsTopPadding;
        this.titleStyle = titleStyle;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        int kind = this.variant;
        // composerArg must be a G.s_2 and changedArg an Integer, or the casts throw
        // ClassCastException before anything is drawn.
        G.s_2 composer = (G.s_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // Only flags gets bit 1 set and goes through G.d_2.h0; flags2 reaches ScreenTitle
                // unchanged as its last argument.
                int updateChangedFlags = G.d_2.h0(this.flags | 1);
                PlayerScreens.ScreenTitle(this.title, this.subtitle, this.iconSizeDp, this.platformInsetsTopPadding, this.titleStyle, composer, updateChangedFlags, this.flags2);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = G.d_2.h0(this.flags | 1);
                PlayerScreens.ScreenTitle(this.title, this.subtitle, this.iconSizeDp, this.platformInsetsTopPadding, this.titleStyle, composer, updateChangedFlags2, this.flags2);
                return Unit.INSTANCE;
        }
    }
}
