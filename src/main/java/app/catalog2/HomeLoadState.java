/*
 * Saved state for a suspended CatalogSyncContext.getMoviesByGroupKeys call, holding the context in
 * L$0 and a List in L$1.
 */
package app.catalog2;

import w4.Continuation;
import y4.ContinuationImpl;

import java.util.List;

/** Continuation state of CatalogSyncContext.getMoviesByGroupKeys. */
public final class HomeLoadState extends ContinuationImpl {
    public CatalogSyncContext L$0;
    public List L$1;
    public final CatalogSyncContext repo;
    public Object result;
    public int resumeFlags;

    public HomeLoadState(CatalogSyncContext catalogSyncContext, Continuation continuation) {
        super(continuation);
        this.repo = catalogSyncContext;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // On resume, the value is stored, the top bit of resumeFlags is set, and the call is
        // re-entered with null as the first argument and this object as the continuation.
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.repo.getMoviesByGroupKeys(null, this);
    }
}
