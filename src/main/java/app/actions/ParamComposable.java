/*
 * Forwards three captured values to one of six composable functions, chosen by kind, along with
 * the composer and an adjusted flags value. Each branch casts a, b and c to the types its callee
 * takes, so the constructor's arguments must match the kind given with them, or the cast throws
 * ClassCastException when i() runs.
 */
package app.actions;

import app.guide2.GuideComposables;

/**
 * Lambda Compose générique à trois paramètres capturés ; kind choisit le composable appelé
 * avec (a, b, c, composer, flags mis à jour).
 */
public final class ParamComposable implements F4.e {

    // Les types de a, b et c varient selon kind.
    public final Object a;
    public final Object b;
    public final Object c;
    public final int flags;
    public final int kind;

    /**
     * flags is stored unchanged; the low bit is set only inside i(), so the same stored value is
     * reused on every call.
     */
    public ParamComposable(Object a, Object b, Object c, int flags, int kind) {
        this.kind  = kind;
        this.a     = a;
        this.b     = b;
        this.c     = c;
        this.flags = flags;
    }

    @Override public final Object i(Object composer, Object $changed) {
        G.s_2 composer2 = (G.s_2) composer;
        ((Integer) $changed).intValue();

        switch (kind) {

            case 0: {
                // flags | 1 sets the lowest bit before G.d_2.h0 is applied; flags = 6 becomes 7,
                // and an odd value stays as it is.
                int a3 = G.d_2.h0(flags | 1);
                app.torrivel.api.AppUtils.HomeContent(
                    (AppContainer)   a,
                    (U4.X_2) b,
                    (U4.E) c,
                    composer2, a3);
                return s4.A_2.a;
            }

            case 1: {
                int a3 = G.d_2.h0(flags | 1);
                app.animation.MovieUiKt.OptionsDialog(
                    (String)             a,
                    (java.util.List) b,
                    (F4.a_2)           c,
                    composer2, a3);
                return s4.A_2.a;
            }

            case 2: {
                int a3 = G.d_2.h0(flags | 1);
                I4.a_2.h(
                    (AppContainer) a,
                    (String)             b,
                    (F4.a_2)           c,
                    composer2, a3);
                return s4.A_2.a;
            }

            case 3: {
                int a3 = G.d_2.h0(flags | 1);
                I4.a_2.g(
                    (AppContainer)         a,
                    (app.trailer.Trailer) b,
                    (F4.a_2)            c,
                    composer2, a3);
                return s4.A_2.a;
            }

            case 4: {
                int a3 = G.d_2.h0(flags | 1);
                // Here c is cast to F4.c_2, while kinds 1 to 3 cast it to F4.a_2.
                GuideComposables.guideScreen(
                    (AppContainer) a,
                    (String)          b,
                    (F4.c_2)  c,
                    composer2, a3);
                return s4.A_2.a;
            }

            // Any kind other than 0 to 4, including negatives, runs here, with b cast to F4.c_2
            // and c to F4.a_2.
            default: {
                int a3 = G.d_2.h0(flags | 1);
                app.screens.Numbers.SelectionScreen(
                    (AppContainer) a,
                    (F4.c_2)  b,
                    (F4.a_2)  c,
                    composer2, a3);
                return s4.A_2.a;
            }
        }
    }
}
