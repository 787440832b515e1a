/*
 * invoke builds a fresh instance through create and runs invokeSuspend on it directly. The body
 * has no suspension point, so it finishes within that call and Unit is returned.
 */
package app.actions;

import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Opens the profiles route once the profile count is above zero.
 */
public final class ProfilesNavEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController navController;
    public final State profileCount;

    public ProfilesNavEffect(NavHostController navController, State profileCount, Continuation completion) {
        super(2, completion);
        this.navController = navController;
        this.profileCount = profileCount;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ProfilesNavEffect effect = (ProfilesNavEffect) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    /**
     * The incoming value is ignored; only the controller, the count state and the new continuation
     * carry over.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        State count = this.profileCount;
        return new ProfilesNavEffect(this.navController, count, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before the count is read.
        ResultKt.throwOnFailure(result);
        // The count is read once per run, and a count of 0 or below leaves navigation untouched.
        if (((Number) this.profileCount.getValue()).intValue() > 0) {
            // Variant 17 pops to destination id 0, and its nested variant 18 makes that pop
            // inclusive.
            NavArgumentConfig options = new NavArgumentConfig(17);
            this.navController.navigate("profiles", options);
        }
        return Unit.INSTANCE;
    }
}
