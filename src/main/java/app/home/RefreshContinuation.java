/*
 * Keeps resolveFeatured's state across suspensions in three object slots, an AgeFilter and an int.
 * r saves the resumed value, sets label's sign bit and re-enters the static resolveFeatured with
 * the owning view model and this object.
 */
package app.home;

import app.catalog2.AgeFilter;

/** Suspended state of {@link HomeViewModel#resolveFeatured}. */
public final class RefreshContinuation extends y4.c_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public AgeFilter L$3;
    public int I$0;
    public Object result;
    public int label;
    public final HomeViewModel viewModel;

    public RefreshContinuation(HomeViewModel homeViewModel, w4.d_2 continuation) {
        super(continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.resolveFeatured(this.viewModel, this);
    }
}
