/*
 * Holds the suspended state of UpdateManager.downloadUpdate and re-enters that method with itself
 * when resumed.
 */
package app.catalog2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventContinuation extends ContinuationImpl {

    public final UpdateManager owner;
    public Object result;
    public int resultFlags;
    public UpdateManager state;

    public EventContinuation(UpdateManager updateManager, Continuation continuation) {
        super(continuation);
        this.owner = updateManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Records the awaited result and sets the highest bit of resultFlags before calling
        // downloadUpdate with a null first argument.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.downloadUpdate(null, this);
    }
}
