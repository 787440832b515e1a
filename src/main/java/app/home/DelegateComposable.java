/*
 * Forwards a two-argument call to one of two HomeScreenKt hero functions: variant 0 treats subject
 * as a CatalogController for HeroSection, and any other variant treats it as a Hero for
 * HeroBanner.
 */
package app.home;

import app.catalog2.CatalogState;

public final class DelegateComposable implements F4.e {
    public final int variant;
    public final Object subject;
    public final boolean focused;
    public final CatalogState state;
    public final int changed;

    public DelegateComposable(Object subject, boolean focused, CatalogState state, int changed, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.focused = focused;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object i(Object object, Object object2) {
        int variant = this.variant;
        G.s_2 composer = (G.s_2) object;
        ((Integer) object2).intValue();
        switch (variant) {
            case 0:
                {
                    // changed | 1 sets bit 0 before G.d_2.h0 runs, so a stored 6 reaches G.d_2.h0
                    // as 7; the same step is used in both branches.
                    int updatedChanged = G.d_2.h0(changed | 1);
                    HomeScreenKt.HeroSection((CatalogController) subject, focused, state, composer, updatedChanged);
                    return s4.A_2.a;
                }
            default:
                {
                    int updatedChanged = G.d_2.h0(changed | 1);
                    HomeScreenKt.HeroBanner((Hero) subject, focused, state, composer, updatedChanged);
                    return s4.A_2.a;
                }
        }
    }
}
