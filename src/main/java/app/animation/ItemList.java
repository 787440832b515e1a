/*
 * Captures the arguments for MovieUiKt.TagLine and replays them when invoked. The first call
 * argument is forwarded in the composer position, and flags is passed with its low bit set. The
 * second argument is unboxed but unused.
 */
package app.animation;

import java.util.List;

public final class ItemList implements F4.e {
    public final /* synthetic */ List items;
    public final /* synthetic */ z0.G_2 anchor;
    public final /* synthetic */ S.o_2 modifier;

    public /* synthetic */ ItemList(List list, z0.G_2 typography, long j, S.o_2 modifier2, int i) {
        this.items = list;
        this.anchor = typography;
        // color and flags are declared below the constructor, but they are final fields assigned
        // here like the others.
        this.color = j;
        this.modifier = modifier2;
        this.flags = i;
    }
    public final /* synthetic */ long color;
    public final /* synthetic */ int flags;

    @Override // F4.e
    public final Object i(Object obj, Object obj2) {
        G.s_2 composer = (G.s_2) obj;
        ((Integer) obj2).intValue();
        MovieUiKt.TagLine(this.items, this.anchor, this.color, this.modifier, composer, G.d_2.h0(this.flags | 1));
        return s4.A_2.a;
    }
}
