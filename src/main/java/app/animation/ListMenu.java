/*
 * Stores fourteen values for MovieUiKt.SectionHeader and calls it with them when invoked with two
 * arguments, returning s4.A_2.a. The first call argument is cast and forwarded in the composer
 * position. The second is unboxed and otherwise ignored.
 */
package app.animation;

import java.util.ArrayList;
import java.util.List;

public final class ListMenu implements F4.e {
    public final /* synthetic */ F4.c_2 onKey;
    public final /* synthetic */ int flags;
    public final /* synthetic */ int size;
    public final /* synthetic */ String title;
    public final /* synthetic */ List items;
    public final /* synthetic */ F4.c_2 onSelect;
    public final /* synthetic */ S.o_2 modifier;
    public final /* synthetic */ F4.c_2 onDismiss;
    public final /* synthetic */ String subtitle;
    public final /* synthetic */ F4.a_2 onClick;
    public final /* synthetic */ float weight;
    public final /* synthetic */ X.q_2 shape;
    public final /* synthetic */ F4.c_2 onFocus;
    public final /* synthetic */ int index;

    /**
     * The list arrives as an ArrayList but is stored as a List. i casts it back, so it must remain
     * an ArrayList instance for that cast to succeed.
     */
    public /* synthetic */ ListMenu(String str, ArrayList list, F4.c_2 call, S.o_2 modifier2, F4.c_2 call2, String str2, F4.a_2 action, float f, X.q_2 counter, F4.c_2 call3, F4.c_2 call4, int i, int i2, int i3) {
        this.title = str;
        this.items = list;
        this.onSelect = call;
        this.modifier = modifier2;
        this.onDismiss = call2;
        this.subtitle = str2;
        this.onClick = action;
        this.weight = f;
        this.shape = counter;
        this.onFocus = call3;
        this.onKey = call4;
        this.flags = i;
        this.size = i2;
        this.index = i3;
    }

    @Override // F4.e
    public final Object i(Object obj, Object obj2) {
        G.s_2 composer = (G.s_2) obj;
        ((Integer) obj2).intValue();
        // Only flags has its low bit forced to 1 before G.d_2.h0. size goes through G.d_2.h0
        // unchanged, and index is passed as stored.
        MovieUiKt.SectionHeader(this.title, (ArrayList) this.items, this.onSelect, this.modifier, this.onDismiss, this.subtitle, this.onClick, this.weight, this.shape, this.onFocus, this.onKey, composer, G.d_2.h0(this.flags | 1), G.d_2.h0(this.size), this.index);
        return s4.A_2.a;
    }
}
