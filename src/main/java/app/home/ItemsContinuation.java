/*
 * Continuation for HomeViewModel.fetchWatchlistItems. On resume it stores the result, sets label's
 * sign bit and calls fetchWatchlistItems again with this object so the call continues from its
 * saved step.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HomeViewModel this$0;

    public ItemsContinuation(HomeViewModel homeViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchWatchlistItems(null, this);
    }
}
