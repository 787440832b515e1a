/*
 * Coroutine body that reads a boolean state and requests focus on one of two focus requesters.
 * invoke builds a fresh copy through create, stores the scope argument on it, and runs
 * invokeSuspend directly with Unit. The focus request therefore happens synchronously inside the
 * invoke call, with no suspension point. The two requesters and the state are shared by every
 * copy; only scope differs per run.
 */
package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/** Requests focus on one of two targets, depending on the condition state. */
public final class ConditionalInvoke extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the first argument passed to invoke.
     */
    public Object scope;
    public final FocusRequester focusWhenTrue;
    public final FocusRequester focusWhenFalse;
    public final MutableState condition;

    public ConditionalInvoke(FocusRequester focusWhenTrue, FocusRequester focusWhenFalse, MutableState condition,
            Continuation continuation) {
        super(2, continuation);
        this.focusWhenTrue = focusWhenTrue;
        this.focusWhenFalse = focusWhenFalse;
        this.condition = condition;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Each call makes a new instance, so concurrent runs do not share a scope.
        ConditionalInvoke task = (ConditionalInvoke) create((CoroutineScope) first, (Continuation) second);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FocusRequester focusWhenFalse = this.focusWhenFalse;
        MutableState condition = this.condition;
        ConditionalInvoke task = new ConditionalInvoke(focusWhenTrue, focusWhenFalse, condition, continuation);
        task.scope = value;
        return task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws if resumed with a failure result, before any focus request is made.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        FocusRequester focusWhenTrue = this.focusWhenTrue;
        FocusRequester focusWhenFalse = this.focusWhenFalse;
        State condition = this.condition;
        try {
            // The state value is unboxed as a Boolean. A null value fails here and is caught below
            // like any other throw.
            if ((Boolean) condition.getValue()) {
                focusWhenTrue.requestFocus();
            } else {
                focusWhenFalse.requestFocus();
            }
        } catch (Throwable e) {
            // Any throw from reading the state or requesting focus ends here, so the body still
            // returns Unit.
            ResultKt.createFailure(e);
        }
        return Unit.INSTANCE;
    }
}
