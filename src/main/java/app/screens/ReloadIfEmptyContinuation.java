package app.screens;

import continuation.Continuation;
import core.Results;
import core.Unit;
import coroutines.CoroutineScope;
import functions.ComposableContent;
import reload.Counter;
import runtime.MutableState;
import suspending.SuspendLambda;

/**
 * Coroutine body that asks reloader to reload only while pin holds no value.
 */
public final class ReloadIfEmptyContinuation extends SuspendLambda implements ComposableContent {
    public Object capturedScope;
    public final MutableState pin;
    public final Counter reloader;

    public ReloadIfEmptyContinuation(MutableState mutableState, Counter counter, Continuation continuation) {
        super(2, continuation);
        this.pin = mutableState;
        this.reloader = counter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh copy through create, so the scope is captured per run and never
        // shared between runs.
        return ((ReloadIfEmptyContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReloadIfEmptyContinuation action = new ReloadIfEmptyContinuation(this.pin, this.reloader, continuation);
        action.capturedScope = obj;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.capturedScope;
        // Only null triggers the reload. Any non-null value skips it.
        if ((String) this.pin.getValue() == null) {
            Counter reloader = this.reloader;
            try {
                reloader.reload();
            } catch (Throwable e) {
                // a failed reload is captured and not rethrown
                Results.createFailure(e);
            }
        }
        // Unit is returned whether the reload succeeded, failed or was skipped.
        return Unit.INSTANCE;
    }
}
