/*
 * Carries the state of a suspended LiveTvRepository.getServerZone. result receives the value the
 * coroutine resumes with, and label tracks where to continue.
 */
package app.catalog2;

import w4.Continuation;
import y4.ContinuationImpl;

public final class LookupContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LiveTvRepository owner;

    public LookupContinuation(LiveTvRepository liveTvRepository, Continuation continuation) {
        super(continuation);
        this.owner = liveTvRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks label's sign bit so that getServerZone, called again with this object, resumes
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getServerZone(this);
    }
}
