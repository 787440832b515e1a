package app.settings;

import base.ResultKt;
import base.Unit;

import continuation.Continuation;

import coroutines.CoroutineScope;

import focus.FocusHandle;

import functions.ComposableContent;

import lambda.SuspendLambda;

import runtime.MutableState;
import runtime.SnapshotState;

/** Requests focus on one of two targets, depending on the condition state. */
public final class ConditionalInvoke extends SuspendLambda implements ComposableContent {
    /**
     * create sets this to the scope the task runs in.
     */
    public Object scope;
    public final FocusHandle focusWhenTrue;
    public final FocusHandle focusWhenFalse;
    public final MutableState condition;

    public ConditionalInvoke(FocusHandle focusWhenTrue, FocusHandle focusWhenFalse, MutableState condition,
            Continuation continuation) {
        super(2, continuation);
        this.focusWhenTrue = focusWhenTrue;
        this.focusWhenFalse = focusWhenFalse;
        this.condition = condition;
    }

    /**
     * Each call builds a fresh task and runs it to completion at once. The body never suspends, so
     * the result is always Unit.
     */
    @Override
    public final Object content(Object first, Object second) {
        ConditionalInvoke task = (ConditionalInvoke) create((CoroutineScope) first, (Continuation) second);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FocusHandle focusWhenFalse = this.focusWhenFalse;
        MutableState condition = this.condition;
        // The captures are copied into a new instance, so this one stays reusable for later calls.
        ConditionalInvoke task = new ConditionalInvoke(focusWhenTrue, focusWhenFalse, condition, continuation);
        task.scope = value;
        return task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        FocusHandle focusWhenTrue = this.focusWhenTrue;
        FocusHandle focusWhenFalse = this.focusWhenFalse;
        SnapshotState condition = this.condition;
        try {
            // The condition is read when the task runs, so its latest value picks the target. A
            // failure from the read or from requestFocus is caught and dropped, and the task still
            // returns Unit.
            if ((Boolean) condition.getValue()) {
                focusWhenTrue.requestFocus();
            } else {
                focusWhenFalse.requestFocus();
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        return Unit.INSTANCE;
    }
}
