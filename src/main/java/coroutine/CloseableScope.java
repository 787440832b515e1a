/*
 * Wraps a given coroutine context as a CoroutineScope that can also be closed, for example with
 * try-with-resources. Closing hands the same context, with a null second argument, to C_2.h.
 */
package coroutine;

import R4.C_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class CloseableScope implements AutoCloseable, CoroutineScope {

    public final CoroutineContext context;

    public CloseableScope(CoroutineContext coroutineContext) {
        // A null context is rejected here, so getCoroutineContext never returns null.
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");

        this.context = coroutineContext;
    }

    @Override
    public final void close() {
        // Each call repeats the same C_2.h call on the stored context, including a second close.
        C_2.h(this.context, null);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
