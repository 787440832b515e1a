/*
 * Holds the suspended state of DeepLinkResolver.findMatchingItem; resuming re-enters that method
 * with itself as the continuation.
 */
package app.catalog2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {

    public final DeepLinkResolver owner;
    public Object result;
    public int resultFlags;
    public Object state;
    public String value;

    public FirstStepContinuation(DeepLinkResolver deepLinkResolver, Continuation continuation) {
        super(continuation);
        this.owner = deepLinkResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the awaited result and sets the highest bit of resultFlags, then calls
        // findMatchingItem with both other arguments null.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.findMatchingItem(null, null, this);
    }
}
