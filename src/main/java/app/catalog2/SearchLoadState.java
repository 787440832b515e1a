/*
 * Saved state for a suspended call of the static CatalogSyncContext.fetchWithCache, keeping an
 * Object, a String, a long and another Object across the suspension.
 */
package app.catalog2;

import w4.Continuation;
import y4.ContinuationImpl;

/** Continuation state of CatalogSyncContext.fetchWithCache. */
public final class SearchLoadState extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public long L$2;
    public Object L$3;
    public final CatalogSyncContext repo;
    public Object result;
    public int resumeFlags;

    public SearchLoadState(CatalogSyncContext catalogSyncContext, Continuation continuation) {
        super(continuation);
        this.repo = catalogSyncContext;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        // On re-entry, the stored context is passed with null, 0L and null for the other arguments
        // and this object as the continuation.
        return CatalogSyncContext.fetchWithCache(this.repo, null, 0L, null, this);
    }
}
