/*
 * Coroutine body that requests focus on a single captured requester. invoke builds a copy with
 * create, stores the scope on it, and calls invokeSuspend with Unit right away, so focus is
 * requested before invoke returns.
 */
package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Requests focus on the captured target. */
public final class RequestFocusTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final FocusRequester focusHandle;

    public RequestFocusTask(FocusRequester focusHandle, Continuation continuation) {
        super(2, continuation);
        this.focusHandle = focusHandle;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Every call gets its own instance; only focusHandle is shared between them.
        RequestFocusTask task = (RequestFocusTask) create((CoroutineScope) first, (Continuation) second);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        RequestFocusTask task = new RequestFocusTask(focusHandle, continuation);
        task.scope = value;
        return task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown before any focus request.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        FocusRequester focusHandle = this.focusHandle;
        try {
            focusHandle.requestFocus();
        } catch (Throwable e) {
            // Any throw from requestFocus stops here, and Unit is returned regardless.
            ResultKt.createFailure(e);
        }
        return Unit.INSTANCE;
    }
}
