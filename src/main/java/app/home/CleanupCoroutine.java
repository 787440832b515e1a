/*
 * Suspend lambda that calls b() on the captured X.q_2, but only when the selection in the state
 * holder is non-null and the view model has no current query. invoke calls create to get a fresh
 * instance bound to the given continuation and scope, then runs invokeSuspend on it. The view
 * model, state holder and worker are shared by every instance.
 */
package app.home;

import G.g1_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CleanupCoroutine extends SuspendLambda implements Function2 {
    public final HomeViewModel viewModel;
    public final g1_2 stateHolder;
    public final X.q_2 worker;
    public Object scope;

    public CleanupCoroutine(HomeViewModel homeViewModel, G.g0_2 snapshotState, X.q_2 counter, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
        this.stateHolder = snapshotState;
        this.worker = counter;
    }

    @Override
    public final Object invoke(Object value, Object obj2) {
        return ((CleanupCoroutine) create((CoroutineScope) value, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CleanupCoroutine reserveCoroutine = new CleanupCoroutine(this.viewModel, (G.g0_2) this.stateHolder, this.worker, continuation);
        reserveCoroutine.scope = obj;
        return reserveCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        float spacing = HomeScreenKt.itemSpacing;
        // Both conditions are read when the body runs, not when the lambda is created, so a null
        // selection or a non-null currentQuery skips the call.
        if (((HomeSelection) this.stateHolder.getValue()) != null && this.viewModel.currentQuery == null) {
            X.q_2 worker = this.worker;
            // A Throwable from b() is caught here, so it never propagates out of invokeSuspend.
            try {
                worker.b();
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        return Unit.INSTANCE;
    }
}
