/*
 * Coroutine body that asks a FocusRequester for focus once when it runs. invoke builds a fresh
 * copy through create, which stores the scope argument, and then runs invokeSuspend with Unit. The
 * focus request is the only work and there is no suspension point, so it finishes in a single
 * step.
 */
package app.episodes.ui;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CacheClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final FocusRequester cache;

    public CacheClearCoroutine(FocusRequester obj, Continuation continuation) {
        super(2, continuation);
        this.cache = obj;
    }

    @Override
    public final Object invoke(Object a, Object obj) {
        return ((CacheClearCoroutine) create((CoroutineScope) a, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // A new instance per invocation keeps each run's scope apart while every copy shares the
        // same FocusRequester.
        CacheClearCoroutine defCacheClearCoroutine = new CacheClearCoroutine(this.cache, continuation);
        defCacheClearCoroutine.scope = scope;
        return defCacheClearCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in on resume is rethrown here, before any focus request.
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // Any failure of the call is wrapped and ignored
        try {
            this.cache.requestFocus();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
