/*
 * Turns a one-argument call into a player launch: invoke casts its argument to PlayRequest, checks
 * it for null and calls AppUtils.openPlayerOrReplay with the container, navController and context
 * captured at construction. caseIndex is stored and switched on in both the constructor and
 * invoke, but every branch of each switch does the same work, so instances built with different
 * indexes behave alike.
 */
package app.actions;

import app.catalog2.PlayRequest;
import android.content.Context;
import app.torrivel.api.AppUtils;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to the navigation graph's local play function.
 */
public final class PlayRequestCallback implements Function1 {
    /**
     * Kept for the switch in invoke; any int is accepted, and a value not listed there, such as 6
     * or -1, takes the default branch.
     */
    public final int caseIndex;

    public final AppContainer container;

    public final NavHostController navController;

    /**
     * Forwarded unchanged to openPlayerOrReplay, which is the only use of the context in this
     * class.
     */
    public final Context $context;

    /**
     * Each branch assigns the same three fields from the arguments, so the resulting state is the
     * same for any caseIndex, negative ones included.
     */
    public PlayRequestCallback(int caseIndex, AppContainer appContainer, Context context, NavHostController navController) {
        this.caseIndex = caseIndex;
        switch (caseIndex) {
            case 1:
                this.container = appContainer;
                this.navController = navController;
                this.$context = context;
                break;
            case 2:
                this.container = appContainer;
                this.navController = navController;
                this.$context = context;
                break;
            case 3:
                this.container = appContainer;
                this.navController = navController;
                this.$context = context;
                break;
            case 4:
                this.container = appContainer;
                this.navController = navController;
                this.$context = context;
                break;
            case 5:
                this.container = appContainer;
                this.navController = navController;
                this.$context = context;
                break;
            default:
                this.container = appContainer;
                this.navController = navController;
                this.$context = context;
                break;
        }
    }

    /**
     * The cast runs first, so an argument of another type fails with a ClassCastException; a null
     * passes the cast and then makes Intrinsics.checkNotNullParameter throw, naming "p0", before
     * openPlayerOrReplay is called. After a successful call the result is Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                PlayRequest p0 = (PlayRequest) obj;
                Intrinsics.checkNotNullParameter(p0, "p0");
                AppUtils.openPlayerOrReplay(container, navController, $context, p0);
                return Unit.INSTANCE;
            }
            case 1: {
                PlayRequest p0 = (PlayRequest) obj;
                Intrinsics.checkNotNullParameter(p0, "p0");
                AppUtils.openPlayerOrReplay(container, navController, $context, p0);
                return Unit.INSTANCE;
            }
            case 2: {
                PlayRequest p0 = (PlayRequest) obj;
                Intrinsics.checkNotNullParameter(p0, "p0");
                AppUtils.openPlayerOrReplay(container, navController, $context, p0);
                return Unit.INSTANCE;
            }
            case 3: {
                PlayRequest p0 = (PlayRequest) obj;
                Intrinsics.checkNotNullParameter(p0, "p0");
                AppUtils.openPlayerOrReplay(container, navController, $context, p0);
                return Unit.INSTANCE;
            }
            case 4: {
                PlayRequest p0 = (PlayRequest) obj;
                Intrinsics.checkNotNullParameter(p0, "p0");
                AppUtils.openPlayerOrReplay(container, navController, $context, p0);
                return Unit.INSTANCE;
            }
            default: {
                PlayRequest p0 = (PlayRequest) obj;
                Intrinsics.checkNotNullParameter(p0, "p0");
                AppUtils.openPlayerOrReplay(container, navController, $context, p0);
                return Unit.INSTANCE;
            }
        }
    }
}
