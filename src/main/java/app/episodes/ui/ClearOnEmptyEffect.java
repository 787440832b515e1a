/*
 * Suspend lambda that calls requestFocus on a FocusRequester once one state holds a SeriesDetail
 * and another holds no Integer. invoke builds a fresh instance through create with the same three
 * references and the scope argument, then runs the body once with Unit and returns Unit. The body
 * never suspends, so that one pass finishes it.
 */
package app.episodes.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.catalog2.SeriesDetail;

public final class ClearOnEmptyEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the first invoke argument and cast to CoroutineScope in the body.
     */
    public Object scope;
    public final State podcastState;
    public final MutableState versionState;
    public final FocusRequester refresher;

    public ClearOnEmptyEffect(MutableState podcastState, MutableState versionState, FocusRequester refresher, Continuation completion) {
        // Arity 2 matches the two arguments that Function2.invoke receives.
        super(2, completion);
        this.podcastState = podcastState;
        this.versionState = versionState;
        this.refresher = refresher;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ClearOnEmptyEffect effect = (ClearOnEmptyEffect) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each invoke runs on a new object built here, not on this one; podcastState is cast back
        // to MutableState because the constructor takes that type while the field is typed State.
        ClearOnEmptyEffect effect = new ClearOnEmptyEffect((MutableState) podcastState, versionState, refresher, completion);
        effect.scope = value;
        return effect;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows only if the value passed in carries a failure; invoke always passes Unit, so
        // nothing is thrown on that path.
        ResultKt.throwOnFailure(o);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Once the podcast is loaded and no version is selected yet, trigger the requester and ignore failures
        if ((SeriesDetail) podcastState.getValue() != null && (Integer) versionState.getValue() == null) {
            FocusRequester requester = this.refresher;
            try {
                requester.requestFocus();
            } catch (Throwable e1) {
                ResultKt.createFailure(e1);
            }
        }
        return Unit.INSTANCE;
    }
}
