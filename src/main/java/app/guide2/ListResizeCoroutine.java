/*
 * Resizes a SnapshotStateList to targetSize with nulls as padding. invoke builds a new instance
 * through create and runs invokeSuspend at once. The body has no suspension point and always
 * returns Unit.
 */
package app.guide2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ListResizeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.runtime.snapshots.SnapshotStateList pages;
    public final int targetSize;

    public ListResizeCoroutine(androidx.compose.runtime.snapshots.SnapshotStateList pages, int targetSize, Continuation completion) {
        super(2, completion);
        this.pages = pages; this.targetSize = targetSize;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        // create copies pages and targetSize into a fresh instance; the instance invoke is called
        // on does not run its own body.
        ListResizeCoroutine continuation = (ListResizeCoroutine) create(coroutineScope, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object p, Continuation completion) {
        return new ListResizeCoroutine(pages, targetSize, completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        
        // Pad with nulls, then trim from the end, until the list has the target size.
        while (pages.size() < targetSize) {
            // For example, size 2 with target 5 appends three nulls, and size 7 with target 5
            // removes the last two entries. With a negative target the trim loop reaches
            // remove(-1) once the list is empty, so targetSize must be zero or more.
            pages.add(null);
        }
        
        while (pages.size() > targetSize) {
            // The int argument selects removal by position. The last entry goes each pass, so
            // earlier indices stay stable.
            pages.remove(kotlin.collections.CollectionsKt.getLastIndex(pages));
        }
        
        return Unit.INSTANCE;
    }
}
