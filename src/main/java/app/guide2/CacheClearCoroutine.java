package app.guide2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Requests the cleanup focus once when pages has entries. pages is checked when the body runs, not when the
 * coroutine is created.
 */
public final class CacheClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.runtime.snapshots.SnapshotStateList pages;
    public final androidx.compose.ui.focus.FocusRequester cleanup;
    public Object scope;

    public CacheClearCoroutine(androidx.compose.runtime.snapshots.SnapshotStateList pages, androidx.compose.ui.focus.FocusRequester cleanup, Continuation completion) {
        super(2, completion);
        this.pages = pages; this.cleanup = cleanup;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        // Builds a fresh instance through create and runs its body at once with Unit.INSTANCE; this
        // instance's own scope field is left untouched.
        CacheClearCoroutine continuation = (CacheClearCoroutine) create(coroutineScope, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object p, Continuation completion) {
        CacheClearCoroutine continuation = new CacheClearCoroutine(pages, cleanup, completion);
        // The scope is stored only on the new instance, so each run keeps its own.
        continuation.scope = p;
        return continuation;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        
        // Only acts while the list has entries; a failure is caught and dropped.
        if (!pages.isEmpty()) {
            androidx.compose.ui.focus.FocusRequester cleanupTarget = cleanup;
            
            try {
                cleanupTarget.requestFocus();
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        return Unit.INSTANCE;
    }
}
