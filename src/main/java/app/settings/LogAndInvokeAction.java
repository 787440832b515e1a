package app.settings;

import base.ResultKt;
import base.Unit;

import continuation.Continuation;

import coroutines.CoroutineScope;

import focus.FocusHandle;

import functions.ComposableContent;

import lambda.SuspendLambda;

/** Requests focus on the captured target. */
public final class LogAndInvokeAction extends SuspendLambda implements ComposableContent {
    public Object scope;
    public final FocusHandle focusHandle;

    public LogAndInvokeAction(FocusHandle focusHandle, Continuation continuation) {
        super(2, continuation);
        this.focusHandle = focusHandle;
    }

    /**
     * Each call builds a fresh task and runs it synchronously. The body never suspends.
     */
    @Override
    public final Object content(Object first, Object second) {
        LogAndInvokeAction task = (LogAndInvokeAction) create((CoroutineScope) first, (Continuation) second);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the focus handle is carried over. create stores the scope on the new task.
        LogAndInvokeAction task = new LogAndInvokeAction(focusHandle, continuation);
        task.scope = value;
        return task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        FocusHandle focusHandle = this.focusHandle;
        // A failure from requestFocus is caught and dropped, and the task returns Unit either way.
        try {
            focusHandle.requestFocus();
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        return Unit.INSTANCE;
    }
}
