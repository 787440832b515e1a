package app.actions;

import app.catalog2.Reminder;
import app.database.LiveChannelEntity;

import android.content.Context;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Lambda à un argument de la navigation.
 *
 * Kinds :
 *   kind=0 → lance ReminderScheduler pour un rappel
 *   kind=1 → bloc builder du NavHost : enregistre toutes les routes composable
 *   kind=2 → lance ItemAdder pour une chaîne
 *   autre  → lance ItemLoader pour un identifiant entier
 */
public final class NavHostSetup implements Function1<Object, Unit> {

    public final CoroutineScope   scope;
    public final AppContainer     host;
    public final NavHostController navController;
    public final Context          context;
    public final int              kind;

    /**
     * Builder form: kind is fixed to 1, so invoke() registers the routes and expects the NavHost
     * builder as its argument.
     */
    public NavHostSetup(AppContainer host, NavHostController navController, CoroutineScope scope, Context context) {
        this.kind           = 1;
        this.host           = host;
        this.navController  = navController;
        this.scope          = scope;
        this.context        = context;
    }

    /**
     * Here kind picks what invoke() does; passing 1 also gives the route builder, and any value other
     * than 0, 1 or 2 loads by Integer id.
     */
    public NavHostSetup(CoroutineScope scope, AppContainer fc, NavHostController nav, Context ctx, int kind) {
        this.kind           = kind;
        this.scope          = scope;
        this.host           = fc;
        this.navController  = nav;
        this.context        = ctx;
    }

    @Override
    public final Unit invoke(final Object arg) {
        switch (kind) {
            case 1: {
                // The routes, their arguments and screens are registered in NavRoutes.kt.
                NavGraphBuilder $this$NavHost = (NavGraphBuilder) arg;
                Intrinsics.checkNotNullParameter($this$NavHost, "$this$NavHost");
                NavRoutesKt.registerRoutes($this$NavHost, host, navController, scope, context);
                return Unit.INSTANCE;
            }

            case 2: {
                // Kinds 0 and 2 cast arg before launching, so a wrong type throws
                // ClassCastException and no coroutine is started.
                LiveChannelEntity ch = (LiveChannelEntity) arg;
                Intrinsics.checkNotNullParameter(ch, "ch");
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (s, continuation) -> new ItemAdder(host, ch, navController, context).add(continuation));
                return Unit.INSTANCE;
            }

            case 0: {
                Reminder r = (Reminder) arg;
                Intrinsics.checkNotNullParameter(r, "r");
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (s, continuation) -> new ReminderScheduler(host, r, navController, context).open(continuation));
                return Unit.INSTANCE;
            }

            // Any kind other than 0, 1 or 2 lands here; arg must be an Integer, a movie's stream id.
            default:
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (s, continuation) -> new ItemLoader(host, (Integer) arg, navController, context).load(continuation));
                return Unit.INSTANCE;
        }
    }
}
