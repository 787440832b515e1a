/*
 * Two suspend bodies share this class, and kind picks between them. Kind 0 is built over a
 * Ref.BooleanRef. Invoking it with a collector, a throwable and a continuation makes a fresh
 * instance over the same ref and runs its body at once, which sets the ref to true. Kind 1 is
 * invoked with a list, an int and a continuation, and returns that same list.
 */
package backhandler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

public final class CoroutineLambda extends SuspendLambda implements Function3 {
    public final int kind;
    /**
     * Holds the BooleanRef for kind 0 or the list for kind 1; each branch casts it back, so a
     * value of the other type would throw ClassCastException.
     */
    public Object data;

    /**
     * Builds the kind 1 variant; data stays null until invoke copies the list into the new
     * instance.
     */
    public CoroutineLambda(int arity, Continuation continuation) {
        super(arity, continuation);
        this.kind = 1;
    }

    public CoroutineLambda(Ref.BooleanRef completed, Continuation continuation) {
        super(3, continuation);
        this.kind = 0;
        this.data = completed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                FlowCollector collector = (FlowCollector) obj;
                Throwable th = (Throwable) obj2;
                Continuation<? super Unit> continuation = (Continuation) obj3;
                // Each call works on a new instance bound to the caller's continuation, and only
                // the shared ref carries the result back to whoever created it.
                CoroutineLambda coroutineLambda = new CoroutineLambda((Ref.BooleanRef) this.data, continuation);
                Unit unit = Unit.INSTANCE;
                coroutineLambda.invokeSuspend(unit);
                return unit;
            default:
                List list = (List) obj;
                ((Number) obj2).intValue();
                Continuation continuation2 = (Continuation) obj3;
                // Like kind 0, the list goes into a fresh instance rather than this one, and that
                // instance's data is returned directly without running invokeSuspend.
                CoroutineLambda coroutineLambda2 = new CoroutineLambda(3, continuation2);
                coroutineLambda2.data = list;
                ResultKt.throwOnFailure(Unit.INSTANCE);
                return (List) coroutineLambda2.data;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // Marque le flux comme terminé
                ResultKt.throwOnFailure(obj);
                ((Ref.BooleanRef) this.data).element = true;
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                return (List) this.data;
        }
    }

}
