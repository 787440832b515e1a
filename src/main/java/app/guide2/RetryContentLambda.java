/*
 * Replays one PlayerScreens.PausedPreview call with the composer and the stored flags, with bit 0
 * set and passed through G.d_2.h0; the second argument is ignored.
 */
package app.guide2;

import app.ui.PlayerScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RetryContentLambda implements Function2 {
    public final int flags;

    public RetryContentLambda(int i) {
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        G.s_2 composer = (G.s_2) obj;
        ((Integer) obj2).intValue();
        PlayerScreens.PausedPreview(composer, G.d_2.h0(this.flags | 1));
        return Unit.INSTANCE;
    }
}
