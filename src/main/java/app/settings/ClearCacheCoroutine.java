/*
 * Coroutine body that calls requestFocus on a FocusRequester captured at construction. invoke goes
 * through create, which copies the requester into a new instance and stores the scope in task.
 * invoke then runs invokeSuspend at once, discards its value and returns Unit.
 */
package app.settings;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Requests focus on the captured target. The coroutine always completes normally, even if the
 * request fails.
 */
public final class ClearCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the CoroutineScope argument; invokeSuspend casts it back.
     */
    public Object task;
    public final FocusRequester cacheManager;

    public ClearCacheCoroutine(FocusRequester counter, Continuation continuation) {
        super(2, continuation);
        this.cacheManager = counter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearCacheCoroutine clearCacheCoroutine = (ClearCacheCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearCacheCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        ClearCacheCoroutine clearCacheCoroutine = new ClearCacheCoroutine(this.cacheManager, continuation);
        clearCacheCoroutine.task = obj;
        return clearCacheCoroutine;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.task;
        FocusRequester counter = this.cacheManager;
        try {
            counter.requestFocus();
        } catch (Throwable th) {
            // The Throwable is caught and wrapped by createFailure, and the wrapper is not kept,
            // so an exception from requestFocus stops here.
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
