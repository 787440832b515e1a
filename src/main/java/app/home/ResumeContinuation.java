/*
 * Continuation for HomeViewModel.findCatalogSeries. invokeSuspend stores the resume value, sets
 * label's sign bit and calls findCatalogSeries again on $tmp0_rcvr with a null first argument and
 * this continuation.
 */
package app.home;

import app.details.EpisodeInfo;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for resuming HomeViewModel.findCatalogSeries; L$0 and L$1 hold values kept across
 * suspension.
 */
public final class ResumeContinuation extends ContinuationImpl {
    public HomeViewModel L$0;
    public EpisodeInfo L$1;
    public Object result;
    public int label;
    public final HomeViewModel $tmp0_rcvr;

    public ResumeContinuation(HomeViewModel homeViewModel, Continuation continuation) {
        super(continuation);
        this.$tmp0_rcvr = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit lets findCatalogSeries recognise its own continuation on re-entry, while
        // the lower bits still hold the step to resume from.
        this.label |= Integer.MIN_VALUE;
        return this.$tmp0_rcvr.findCatalogSeries(null, this);
    }
}
