/*
 * Composable callback that forwards its stored name, subtitle, modifier, selected flag, click
 * callback, shape and padding to PlaylistItems.playlistItem.
 */
package app.animation;

import app.playlist.PlaylistItems;

public final class PlaylistItemContent implements F4.e {
    public final String name;
    public final String subtitle;
    public final S.o_2 modifier;
    public final boolean selected;
    public final F4.c_2 onClick;
    public final F4.a_2 shape;
    public final int flags;
    public final int padding;

    public PlaylistItemContent(String name, String subtitle, S.o_2 modifier, boolean selected, F4.c_2 onClick, F4.a_2 shape, int flags, int padding) {
        this.name = name;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.selected = selected;
        this.onClick = onClick;
        this.shape = shape;
        this.flags = flags;
        this.padding = padding;
    }

    /**
     * The incoming change value is unboxed but not used. The stored flags get bit 1 set and pass
     * through G.d_2.h0 before the call, and padding is forwarded as given.
     */
    @Override
    public final Object i(Object composerArg, Object it) {
        G.s_2 composer = (G.s_2) composerArg;
        ((Integer) it).intValue();
        int updatedFlags = G.d_2.h0(this.flags | 1);
        PlaylistItems.playlistItem(this.name, this.subtitle, this.modifier, this.selected, this.onClick, this.shape, composer, updatedFlags, this.padding);
        return s4.A_2.a;
    }
}
