/*
 * Holds the state of a suspended LiveTvRepository.refreshIfStale across resumptions: a lock, a
 * start time in milliseconds, an intermediate step value, the resume result and the resume label.
 */
package app.catalog2;

import w4.Continuation;
import y4.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public Object step;
    public Z4.d_2 lock;
    public long startMs;
    public Object result;
    public int label;
    public final LiveTvRepository owner;

    public ProcessContinuation(LiveTvRepository liveTvRepository, Continuation continuation) {
        super(continuation);
        this.owner = liveTvRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters refreshIfStale with 0L and this continuation after marking label's sign bit.
        return LiveTvRepository.refreshIfStale(this.owner, 0L, this);
    }
}
