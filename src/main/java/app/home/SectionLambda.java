/*
 * Stores a HomeViewModel, a flag and an int so that i can call HomeScreenKt.renderHeroBanner with
 * them and the given composer, with the low bit of flags set, e.g. 2 becomes 3.
 */
package app.home;

public final class SectionLambda implements F4.e {
    public final HomeViewModel viewModel;
    public final boolean enabled;
    public final int flags;

    public SectionLambda(HomeViewModel viewModel, boolean enabled, int flags) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composer, Object changed) {
        ((Integer) changed).intValue();
        HomeScreenKt.renderHeroBanner(this.viewModel, this.enabled, (G.s_2) composer, G.d_2.h0(this.flags | 1));
        return s4.A_2.a;
    }
}
