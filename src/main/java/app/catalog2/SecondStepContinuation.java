/*
 * Holds the suspended state of DeepLinkResolver.resolveContent, with public fields typed for an
 * AppContainer and a ProgressEntity. Resuming re-enters resolveContent with itself.
 */
package app.catalog2;

import app.actions.AppContainer;
import app.database.ProgressEntity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondStepContinuation extends ContinuationImpl {

    public final DeepLinkResolver owner;
    public Object result;
    public int resultFlags;
    public AppContainer state;
    public ProgressEntity value;

    public SecondStepContinuation(DeepLinkResolver deepLinkResolver, Continuation continuation) {
        super(continuation);
        this.owner = deepLinkResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the awaited result and sets the highest bit of resultFlags, then calls
        // resolveContent with both other arguments null.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.resolveContent(null, null, this);
    }
}
