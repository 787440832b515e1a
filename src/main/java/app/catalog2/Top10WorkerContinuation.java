/*
 * Holds the state of a suspended CatalogRepository.refreshIfOlderThan across resumptions: a lock,
 * a start time in milliseconds, a step value, the resume result and the label.
 */
package app.catalog2;

import w4.Continuation;
import y4.ContinuationImpl;

public final class Top10WorkerContinuation extends ContinuationImpl {
    public Object step;
    public Z4.d_2 lock;
    public long startMs;
    public Object result;
    public int label;
    public final CatalogRepository owner;

    public Top10WorkerContinuation(CatalogRepository catalogRepository, Continuation continuation) {
        super(continuation);
        this.owner = catalogRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        CatalogRepository catalogRepository = this.owner;
        // Unlike the other continuations, the 0L comes before the repository here, matching
        // refreshIfOlderThan's parameter order.
        return CatalogRepository.refreshIfOlderThan(0L, catalogRepository, this);
    }
}
