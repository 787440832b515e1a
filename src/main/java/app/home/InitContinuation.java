/*
 * r stores the value it resumes with in result, sets the sign bit of label (1 becomes 0x80000001)
 * and re-enters loadSection with this object after two null arguments.
 */
package app.home;

/** Suspended state of {@link HomeViewModel#loadSection}. */
public final class InitContinuation extends y4.c_2 {
    public Object L$0;
    public Object result;
    public int label;
    public final HomeViewModel viewModel;

    public InitContinuation(HomeViewModel homeViewModel, w4.d_2 continuation) {
        super(continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadSection(null, null, this);
    }
}
