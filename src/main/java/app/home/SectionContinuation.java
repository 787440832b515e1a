/*
 * Continuation for HomeViewModel.buildResolvedEntry. L$0 to L$3 keep values across suspension, and
 * invokeSuspend stores the result, sets label's sign bit and calls buildResolvedEntry again with
 * null arguments and this continuation.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SectionContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public HomeSection L$2;
    public String L$3;
    public Object result;
    public int label;
    public final HomeViewModel this$0;

    public SectionContinuation(HomeViewModel homeViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildResolvedEntry(null, null, this);
    }
}
