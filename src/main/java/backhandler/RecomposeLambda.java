/*
 * Stores one set of arguments and, when invoked with a composer, passes them to one of two
 * functions chosen by kind: kind 0 calls a_2.f with the flag and a Function2, and kind 1 calls
 * P_2.f with a U_2 and the flag.
 */
package backhandler;

import D.U_2;

import G.d_2;
import G.s_2;

import a.a_2;

import z.P_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Relance la composition avec les mêmes paramètres
public final class RecomposeLambda extends Lambda implements Function2 {
    public final int kind;
    /**
     * Typed Object because it holds a Function2 for kind 0 and a U_2 for kind 1; the cast in
     * invoke relies on the constructor that set kind.
     */
    public final Object content;
    public final boolean flag;
    public final int changedFlags;

    public RecomposeLambda(U_2 slotContent, boolean flag, int changedFlags) {
        super(2);
        this.kind = 1;
        this.content = slotContent;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    public RecomposeLambda(boolean flag, Function2 composableContent, int changedFlags) {
        super(2);
        this.kind = 0;
        this.flag = flag;
        this.content = composableContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        s_2 composer = (s_2) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // Bit 0 is set on the stored flags, so 4 becomes 5.
                int updateChangedFlags = this.changedFlags | 1;
                a_2.f(this.flag, (Function2) this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                // Same bit 0 step as kind 0, but the result then passes through d_2.h0 before the
                // call.
                int updateChangedFlags2 = d_2.h0(this.changedFlags | 1);
                P_2.f((U_2) this.content, this.flag, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

}
