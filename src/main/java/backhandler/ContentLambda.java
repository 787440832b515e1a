/*
 * Keeps the arguments of one call to u_2.a and repeats that call whenever it is invoked with a
 * composer, passing the stored enabled flag, onDismiss action and default flags unchanged.
 */
package backhandler;

import G.s_2;

import T2.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Relance la composition avec les mêmes paramètres
public final class ContentLambda extends Lambda implements Function2 {
    public final boolean enabled;
    public final Function0 onDismiss;
    public final int changedFlags;
    public final int defaultFlags;

    public ContentLambda(boolean enabled, Function0 onDismiss, int changedFlags, int defaultFlags) {
        super(2);
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer taken from the first argument reaches u_2.a; every other value comes
        // from the fields set by the constructor.
        s_2 composer = (s_2) obj;
        ((Number) obj2).intValue();
        // Bit 0 is forced on before the call, so stored flags of 6 become 7 and stored flags of 7
        // stay 7.
        int updateChangedFlags = this.changedFlags | 1;
        u_2.a(this.enabled, this.onDismiss, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }

}
