/*
 * Stores the arguments for one of two buttons and calls it when invoked. Kind 0, set by the second
 * constructor, forwards to MovieUiKt.TextPillButton, and kind 1, set by the first constructor,
 * forwards to CommonUtilsKt.SelectableItem. The icon field holds a different type per kind, and i
 * casts it back to match.
 */
package app.animation;

import app.movies.ui.CommonUtilsKt;

public final class ToggleItem implements F4.e {
    public final /* synthetic */ int kind;
    public final /* synthetic */ String title;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ int flags;
    public final /* synthetic */ F4.a_2 onClick;
    public final /* synthetic */ Object icon;
    public final /* synthetic */ int count;

    /**
     * In this form, count is a plain argument to SelectableItem and flags gets its low bit forced
     * in i.
     */
    public /* synthetic */ ToggleItem(String str, int i, boolean z, F4.a_2 action, F4.a_2 action2, int i2) {
        this.kind = 1;
        this.title = str;
        this.count = i;
        this.enabled = z;
        this.onClick = action;
        this.icon = action2;
        this.flags = i2;
    }

    /**
     * Here the roles swap: count gets its low bit forced in i, and flags is passed as given in the
     * last position.
     */
    public /* synthetic */ ToggleItem(String str, F4.a_2 action, S.o_2 modifier2, boolean z, int i, int i2) {
        this.kind = 0;
        this.title = str;
        this.onClick = action;
        this.icon = modifier2;
        this.enabled = z;
        this.count = i;
        this.flags = i2;
    }

    @Override // F4.e
    public final Object i(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                G.s_2 composer = (G.s_2) obj;
                ((Integer) obj2).intValue();
                MovieUiKt.TextPillButton(this.title, this.onClick, (S.o_2) this.icon, this.enabled, composer, G.d_2.h0(this.count | 1), this.flags);
                return s4.A_2.a;
            default:
                G.s_2 composer2 = (G.s_2) obj;
                ((Integer) obj2).intValue();
                CommonUtilsKt.SelectableItem(this.title, this.count, this.enabled, this.onClick, (F4.a_2) this.icon, composer2, G.d_2.h0(this.flags | 1));
                return s4.A_2.a;
        }
    }
}
