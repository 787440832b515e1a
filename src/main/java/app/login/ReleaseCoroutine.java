/*
 * Runs a coroutine body that asks a FocusRequester for focus and absorbs any throwable, so a focus
 * failure never ends the coroutine with an error.
 */
package app.login;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ReleaseCoroutine extends SuspendLambda implements
        Function2<Object, Object, Object> {

    public final FocusRequester store;
    public Object value;

    public ReleaseCoroutine(FocusRequester store, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh copy through create, so no state carries over from an earlier
        // run.
        return ((ReleaseCoroutine) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ReleaseCoroutine releaseCoroutine =
                new ReleaseCoroutine(this.store, completion);
        // Keeps the scope argument so invokeSuspend can read it back from value.
        releaseCoroutine.value = value;
        return releaseCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows at once if the coroutine was resumed with a failed result.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.value;
        FocusRequester root = this.store;
        // a failing call is ignored
        try {
            root.requestFocus();
        } catch (final Throwable error) {
            // The error is wrapped as a failed Result but the value is dropped, so the body still
            // completes with Unit.
            ResultKt.createFailure(error);
        }
        return Unit.INSTANCE;
    }
}
