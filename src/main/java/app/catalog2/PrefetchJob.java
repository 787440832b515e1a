/*
 * A suspending one-argument function whose invoke always returns an empty map.
 */
package app.catalog2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class PrefetchJob extends SuspendLambda implements Function1<Object, Object> {

    public PrefetchJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // A fresh instance is built for the given continuation and run once, but its result is
        // discarded and a new empty map is returned.
        new PrefetchJob(1, continuation).invokeSuspend(Unit.INSTANCE);
        return MapsKt.emptyMap();
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before the empty map is returned.
        ResultKt.throwOnFailure(obj);
        return MapsKt.emptyMap();
    }
}
