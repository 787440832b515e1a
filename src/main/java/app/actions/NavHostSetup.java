package app.actions;

import app.catalog2.Reminder;
import app.database.LiveChannelEntity;

import android.content.Context;

import java.util.List;

/**
 * Lambda à un argument de la navigation.
 *
 * Kinds :
 *   kind=0 → lance ReminderScheduler pour un rappel
 *   kind=1 → bloc builder du NavHost : enregistre toutes les routes composable
 *   kind=2 → lance ItemAdder pour une chaîne
 *   autre  → lance ItemLoader pour un identifiant entier
 */
public final class NavHostSetup implements F4.c_2 {

    /**
     * Declared as R4.A_2 but both constructors only accept a W4.e, so the cast back to W4.e in
     * kind 1 holds for every instance built here.
     */
    public final R4.A_2          scope;
    public final AppContainer     host;
    public final y2.D_2           navController;
    public final Context          context;
    public final int              kind;

    /**
     * Builder form: kind is fixed to 1, so a() registers the routes and expects the NavHost
     * builder as its argument.
     */
    public NavHostSetup(AppContainer host, y2.D_2 navController, W4.e scope, Context context) {
        this.kind           = 1;
        this.host           = host;
        this.navController  = navController;
        this.scope          = scope;
        this.context        = context;
    }

    /**
     * Here kind picks what a() does; passing 1 also gives the route builder, and any value other
     * than 0, 1 or 2 loads by Integer id.
     */
    public NavHostSetup(W4.e scope, AppContainer fc, y2.D_2 nav, Context ctx, int kind) {
        this.kind           = kind;
        this.scope          = scope;
        this.host           = fc;
        this.navController  = nav;
        this.context        = ctx;
    }

    @Override
    public final Object a(final Object arg) {
        switch (kind) {
            case 1: {
                y2.B_2 $this$NavHost = (y2.B_2) arg;
                G4.k_2.f($this$NavHost, "$this$NavHost");
                // Routes without arguments pass null with 254; routes with an argument list pass
                // 252. The two values differ only in the bit worth 2, so keep them paired that way
                // when adding a route.
                u3.a_2.c($this$NavHost, "setup", null,
                    new O.b_2(-2054252849, new RouteComposableLambda(host, navController, 1), true), 254);
                W4.e contextScope = (W4.e) scope;
                u3.a_2.c($this$NavHost, "home", null,
                    new O.b_2(-42323578, new NavRouteContent(host, navController, contextScope, context), true), 254);
                // The key given here must be the same name as the placeholder in the route string
                // ("id" for "movie/{id}"); keep the two in step.
                List movieArgs =
                    android.support.v4.media.session.b_2.H(u2.J_2.j(
                            "id", new NavArgumentConfig(3)));
                u3.a_2.c($this$NavHost, "movie/{id}", movieArgs,
                    new O.b_2(-927059385, new NavGraphLambda(3, host, context, navController), true), 252);
                List seriesArgs =
                    android.support.v4.media.session.b_2.H(u2.J_2.j(
                            "id", new NavArgumentConfig(4)));
                u3.a_2.c($this$NavHost, "series/{id}", seriesArgs,
                    new O.b_2(-1811795192, new NavGraphLambda(4, host, context, navController), true), 252);
                List actorArgs =
                    android.support.v4.media.session.b_2.H(u2.J_2.j(
                            "id", new NavArgumentConfig(5)));
                u3.a_2.c($this$NavHost, "actor/{id}", actorArgs,
                    new O.b_2(1598436297, new RouteComposableLambda(host, navController, 6), true), 252);
                u3.a_2.c($this$NavHost, "settings", null,
                    new O.b_2(713700490, new RouteComposableLambda(host, navController, 7), true), 254);
                u3.a_2.c($this$NavHost, "profiles", null,
                    new O.b_2(-171035317, new RouteComposableLambda(host, navController, 0), true), 254);
                u3.a_2.c($this$NavHost, "hidden-categories", null,
                    new O.b_2(-1055771124, new RouteScreenLambda(host, 0), true), 254);
                u3.a_2.c($this$NavHost, "home-rows", null,
                    new O.b_2(-1940506931, new RouteScreenLambda(host, 1), true), 254);
                u3.a_2.c($this$NavHost, "diagnostic", null,
                    new O.b_2(1469724558, new RouteScreenLambda(host, 2), true), 254);
                u3.a_2.c($this$NavHost, "torrivel", null,
                    new O.b_2(1062783098, new RouteScreenLambda(host, 3), true), 254);
                u3.a_2.c($this$NavHost, "keys", null,
                    new O.b_2(178047291, new RouteScreenLambda(host, 4), true), 254);
                u3.a_2.c($this$NavHost, "live", null,
                    new O.b_2(-706688516, new NavGraphLambda(0, host, context, navController), true), 254);
                u3.a_2.c($this$NavHost, "multiview", null,
                    new O.b_2(-1591424323, new NavRouteContent(host, contextScope, navController, context), true), 254);
                List guideArgs =
                    android.support.v4.media.session.b_2.H(u2.J_2.j(
                            "cat", new NavArgumentConfig(6)));
                // guide takes cat as a query argument, "?cat={cat}", unlike the path arguments of
                // the other routes.
                u3.a_2.c($this$NavHost, "guide?cat={cat}", guideArgs,
                    new O.b_2(1818807166, new NavGraphLambda(1, host, context, navController), true), 252);
                List replayArgs =
                    android.support.v4.media.session.b_2.H(u2.J_2.j(
                            "id", new NavArgumentConfig(7)));
                u3.a_2.c($this$NavHost, "replay/{id}", replayArgs,
                    new O.b_2(934071359, new NavGraphLambda(2, host, context, navController), true), 252);
                u3.a_2.c($this$NavHost, "mylist", null,
                    new O.b_2(49335552, new RouteComposableLambda(host, navController, 2), true), 254);
                u3.a_2.c($this$NavHost, "search", null,
                    new O.b_2(-835400255, new RouteComposableLambda(host, navController, 3), true), 254);
                List trailerArgs =
                    android.support.v4.media.session.b_2.H(u2.J_2.j(
                            "key", new NavArgumentConfig(8)));
                u3.a_2.c($this$NavHost, "trailer/{key}", trailerArgs,
                    new O.b_2(-1720136062, new RouteComposableLambda(host, navController, 4), true), 252);
                // player uses the RouteComposableLambda constructor that takes the controller
                // first and no kind.
                u3.a_2.c($this$NavHost, "player", null,
                    new O.b_2(1690095427, new RouteComposableLambda(navController, host), true), 254);
                return s4.A_2.a;
            }

            case 2: {
                // Kinds 0 and 2 cast arg before launching, so a wrong type throws
                // ClassCastException and no coroutine is started.
                LiveChannelEntity ch = (LiveChannelEntity) arg;
                G4.k_2.f(ch, "ch");
                R4.C_2.y(scope, null, null,
                    new ItemAdder(host, ch, navController, context, null), 3);
                return s4.A_2.a;
            }

            case 0: {
                Reminder r = (Reminder) arg;
                G4.k_2.f(r, "r");
                R4.C_2.y(scope, null, null,
                    new ReminderScheduler(host, r, navController, context, null), 3);
                return s4.A_2.a;
            }

            // Any kind other than 0, 1 or 2 lands here; arg must be an Integer or null, since the
            // cast does not unbox it.
            default:
                R4.C_2.y(scope, null, null,
                    new ItemLoader(host, (Integer) arg, navController, context, null), 3);
                return s4.A_2.a;
        }
    }
}
