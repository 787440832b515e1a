package app.catalog2;

import F4.Function1;
import s4.ResultKt;
import s4.Unit;
import w4.Continuation;
import y4.SuspendLambda;

public final class PrefetchJob extends SuspendLambda implements Function1 {

    public PrefetchJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        new PrefetchJob(1, continuation).invokeSuspend(Unit.INSTANCE);
        return t4.v_2.p;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return t4.v_2.p;
    }
}
