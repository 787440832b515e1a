/*
 * Supplies the content of five routes whose screens need only the container, as one Function4 that
 * branches on caseIndex. Each branch passes the scope and entry to Intrinsics.f, reads no route
 * arguments and builds no callbacks. It then calls one screen function with the container, the
 * composer and 0, and returns Unit.INSTANCE.
 */
package app.actions;

import F4.Function4;
import G4.Intrinsics;
import app.cursor.CursorHelper;
import app.movies.ui.CommonUtilsKt;
import app.numbers.Numbers;
import app.ui.PlayerScreens;
import s4.Unit;
import y2.NavBackStackEntry;

/**
 * Composable route contents that only need the app container; the route is chosen by caseIndex.
 */
public final class RouteScreenLambda implements Function4 {

    /**
     * Picks the screen: 0 to 3 select fixed screens, and any other value, such as 4 or -1, shows
     * listScreen.
     */
    public final int caseIndex;

    /**
     * The only state besides caseIndex; every branch passes it on.
     */
    public final AppContainer container;

    /**
     * Both arguments are stored as given, with no check on the index range.
     */
    public RouteScreenLambda(AppContainer appContainer, int caseIndex) {
        this.caseIndex = caseIndex;
        this.container = appContainer;
    }

    /**
     * This class calls no composer methods itself; the composer is only handed to the chosen
     * screen function.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.caseIndex) {
            case 0: {
                m.k_2 scope = (m.k_2) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                G.s_2 composer = (G.s_2) obj3;
                ((Number) obj4).intValue();
                Intrinsics.f(scope, "$this$composable");
                Intrinsics.f(it, "it");
                Numbers.containerScreen(container, composer, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                m.k_2 scope = (m.k_2) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                G.s_2 composer = (G.s_2) obj3;
                ((Number) obj4).intValue();
                Intrinsics.f(scope, "$this$composable");
                Intrinsics.f(it, "it");
                Numbers.containerPanel(container, composer, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                m.k_2 scope = (m.k_2) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                G.s_2 composer = (G.s_2) obj3;
                ((Number) obj4).intValue();
                Intrinsics.f(scope, "$this$composable");
                Intrinsics.f(it, "it");
                PlayerScreens.overviewScreen(this.container, composer, 0);
                return Unit.INSTANCE;
            }
            case 3: {
                m.k_2 scope = (m.k_2) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                G.s_2 composer = (G.s_2) obj3;
                ((Number) obj4).intValue();
                Intrinsics.f(scope, "$this$composable");
                Intrinsics.f(it, "it");
                CommonUtilsKt.containerContent(this.container, composer, 0);
                return Unit.INSTANCE;
            }
            default: {
                m.k_2 scope = (m.k_2) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                G.s_2 composer = (G.s_2) obj3;
                ((Number) obj4).intValue();
                Intrinsics.f(scope, "$this$composable");
                Intrinsics.f(it, "it");
                CursorHelper.listScreen(this.container, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
