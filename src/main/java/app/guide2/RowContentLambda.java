/*
 * Replays one PlayerScreens.CategoryEntry call with the stored text, enabled flag, two callbacks
 * and modifier each time it is invoked with a composer; the second argument is ignored.
 */
package app.guide2;

import app.ui.PlayerScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Carries CategoryEntry arguments. flags gets bit 0 set before it is passed on, while extraFlags is
 * passed unchanged as the last argument.
 */
public final class RowContentLambda implements Function2 {
    public final boolean enabled;
    public final int extraFlags;
    public final int flags;
    public final S.o_2 modifier;
    public final Function0 onValueChange;
    public final String text;
    public final Function0 trailing;

    /**
     * The first Function0 becomes onValueChange and the second becomes trailing, and they reach
     * CategoryEntry in that order, on either side of the modifier.
     */
    public RowContentLambda(String str, boolean z, Function0 action, S.o_2 modifier, Function0 action2, int i, int i2) {
        this.text = str;
        this.enabled = z;
        this.onValueChange = action;
        this.modifier = modifier;
        this.trailing = action2;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        G.s_2 composer = (G.s_2) obj;
        ((Integer) obj2).intValue();
        int iH0 = G.d_2.h0(this.flags | 1);
        // Both callbacks are Function0, so swapping them in the constructor would compile but
        // change which one CategoryEntry receives in each position.
        PlayerScreens.CategoryEntry(this.text, this.enabled, this.onValueChange, this.modifier, this.trailing, composer, iH0, this.extraFlags);
        return Unit.INSTANCE;
    }
}
