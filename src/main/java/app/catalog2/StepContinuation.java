/*
 * Holds the state of a suspended LiveTvRepository.buildTimeshiftUrl: an offset, an ApiClient, an
 * index and a count that survive suspension, along with the resume result and label.
 */
package app.catalog2;

import app.xtream.ApiClient;
import w4.Continuation;
import y4.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public long offset;
    public ApiClient manifest;
    public Object result;
    public int index;
    public int count;
    public int label;
    public final LiveTvRepository owner;

    public StepContinuation(LiveTvRepository liveTvRepository, Continuation continuation) {
        super(continuation);
        this.owner = liveTvRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters buildTimeshiftUrl with this continuation after setting label's sign bit.
        return this.owner.buildTimeshiftUrl(null, 0L, 0L, this);
    }
}
