/*
 * Draws one Hero as the body of an AnimatedContent receiver: o casts its four arguments, sets up a
 * layout node with a top-start policy, the composer's locals, key hash and modifier, then hands
 * the item, the stored enabled flag and CatalogState to HomeScreenKt.renderDetailsOrStatus before
 * r(true).
 */
package app.home;

import app.catalog2.CatalogState;

public final class AnimatedContentLambda implements F4.g_2 {
    public final boolean enabled;
    public final CatalogState config;

    public AnimatedContentLambda(boolean enabled, CatalogState config) {
        this.enabled = enabled;
        this.config = config;
    }

    @Override
    public final Object o(Object animatedContent, Object data, Object composer, Object changed) {
        m.k_2 AnimatedContent = (m.k_2) animatedContent;
        Hero item = (Hero) data;
        G.s_2 composerInstance = (G.s_2) composer;
        int changedInt = ((Number) changed).intValue();

        G4.k_2.f(AnimatedContent, "$this$AnimatedContent");
        S.l_2 fillMaxSize = S.l_2.b;
        S.f_2 topStart = S.b_2.B;
        t.v_2 boxMeasurePolicy = t.t_2.a(t.i_2.b, topStart, composerInstance, 0);
        int compositeKeyHash = composerInstance.P;
        G.s0 localMap = composerInstance.n();
        S.o_2 modifierToSetup = S.a_2.d(composerInstance, fillMaxSize);
        q0.g_2.m.getClass();
        q0.k_2 constructor = q0.f_2.b;
        // If composer.a is not a G.e, L() runs and, should it return, throw null raises
        // NullPointerException, so no node work happens.
        if (!(composerInstance.a instanceof G.e)) {
            G.d_2.L();
            throw null;
        }
        composerInstance.e0();
        if (composerInstance.O_3) {
            composerInstance.m(constructor);
        } else {
            composerInstance.n0();
        }
        G.d_2.d0(q0.f_2.e_2, composerInstance, boxMeasurePolicy);
        G.d_2.d0(q0.f_2.d, composerInstance, localMap);
        q0.e updateCompositeKeyHash = q0.f_2.f;
        if (composerInstance.O_3 || !G4.k_2.a(composerInstance.P(), compositeKeyHash)) {
            W4.o_2.w(compositeKeyHash, composerInstance, compositeKeyHash, updateCompositeKeyHash);
        }
        G.d_2.d0(q0.f_2.c, composerInstance, modifierToSetup);

        // changed is shifted right by 3 and masked with 0xE, keeping bits 1 to 3, e.g. 80 gives 10
        // & 14 = 10; bit 0 of the result is always clear.
        HomeScreenKt.renderDetailsOrStatus(item, this.enabled, this.config, composerInstance, (changedInt >> 3) & 0xE);

        composerInstance.r(true);
        return s4.A_2.a;
    }
}
