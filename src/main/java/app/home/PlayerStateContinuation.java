package app.home;

import java.util.Iterator;

/** Suspended state of {@link HomeViewModel#loadActiveShows}. */
public final class PlayerStateContinuation extends y4.c_2 {
    public HomeViewModel L$0;
    public Object L$1;
    public Object L$2;
    public Iterator L$3;
    public String L$4;
    public Object result;
    public int label;
    public final HomeViewModel viewModel;

    public PlayerStateContinuation(HomeViewModel homeViewModel, w4.d_2 continuation) {
        super(continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // The sign bit is set on label before loadActiveShows is re-entered with this object,
        // and result holds the value it resumed with.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadActiveShows(this);
    }
}
