/*
 * Supplies the content of eight routes as one Function4 that branches on caseIndex, each branch
 * passing the shared container to one screen function together with callbacks built from
 * navController. The callbacks are CatalogSyncContext or NavControllerReference instances told
 * apart by an integer index. A callback is only newly built when composer.i(navController) returns
 * true or composer.P() returned G.m_2.a. Routes 4 and 6 read a required argument from the entry's
 * bundle. Route 5 instead takes the pending PlayRequest from container.playerState and, when it is
 * null, calls navController.o() instead of a screen function.
 */
package app.actions;

import F4.Function4;
import G4.Intrinsics;
import android.os.BaseBundle;
import app.torrivel.api.AppUtils;
import app.catalog2.PlayRequest;
import app.cursor.CursorHelper;
import app.detail.DetailScreens;
import app.menu.MenuScreens;
import app.movies.ui.Encoder;
import app.numbers.Numbers;
import app.ui.PlayerScreens;
import s4.Unit;
import y2.D_2;
import y2.NavBackStackEntry;

/**
 * Composable route contents that need the navigation controller; the route is chosen by caseIndex.
 */
public final class RouteComposableLambda implements Function4 {

    /**
     * Chooses the route in invoke; the two-argument constructor fixes it at 5.
     */
    public final int caseIndex;

    /**
     * Passed to each screen function called here; route 5 also reads playerState.pendingRequest
     * from it.
     */
    public final AppContainer container;

    /**
     * Source of every callback built in invoke and the only input given to composer.i in this
     * class.
     */
    public final D_2 navController;

    /**
     * Argument order differs from the other constructor: container first, then navController, then
     * the index.
     */
    public RouteComposableLambda(AppContainer appContainer, D_2 navController, int caseIndex) {
        this.caseIndex = caseIndex;
        this.container = appContainer;
        this.navController = navController;
    }

    /**
     * Builds the pending play request route; it gives the same object as the three-argument form
     * with caseIndex 5.
     */
    public RouteComposableLambda(D_2 navController, AppContainer appContainer) {
        this.caseIndex = 5;
        this.navController = navController;
        this.container = appContainer;
    }

    /**
     * Every branch returns Unit.INSTANCE; caseIndex 7 or any value not matched, negative ones
     * included, takes the default menu branch.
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
                composer.a0(885764818);
                D_2 navController = this.navController;
                boolean changed = composer.i(navController);
                Object value5 = composer.P();
                if (changed || value5 == G.m_2.a) {
                    // CatalogSyncContext index 1 is the only callback actionScreen receives.
                    value5 = new CatalogSyncContext(navController, 1);
                    composer.k0(value5);
                }
                F4.a_2 action5 = (F4.a_2) value5;
                composer.r(false);
                Numbers.actionScreen(container, action5, composer, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                m.k_2 scope = (m.k_2) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                G.s_2 composer = (G.s_2) obj3;
                ((Number) obj4).intValue();
                Intrinsics.f(scope, "$this$composable");
                Intrinsics.f(it, "it");
                composer.a0(885703918);
                D_2 navController = this.navController;
                boolean changed = composer.i(navController);
                Object value2 = composer.P();
                if (changed || value2 == G.m_2.a) {
                    // Index 0 here, the single action given to backScreen.
                    value2 = new CatalogSyncContext(navController, 0);
                    composer.k0(value2);
                }
                F4.a_2 action = (F4.a_2) value2;
                composer.r(false);
                PlayerScreens.backScreen(container, action, composer, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                m.k_2 scope = (m.k_2) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                G.s_2 composer = (G.s_2) obj3;
                ((Number) obj4).intValue();
                Intrinsics.f(scope, "$this$composable");
                Intrinsics.f(it, "it");
                composer.a0(885813591);
                D_2 navController = this.navController;
                boolean changed = composer.i(navController);
                Object value3 = composer.P();
                if (changed || value3 == G.m_2.a) {
                    // NavControllerReference index 1 is built here, then cast through G4.i_2 to
                    // F4.e, the type watchlistScreen takes.
                    value3 = new NavControllerReference(navController, 1);
                    composer.k0(value3);
                }
                G4.i_2 reference = (G4.i_2) value3;
                composer.r(false);
                F4.e content = (F4.e) reference;
                Encoder.watchlistScreen(container, content, composer, 0);
                return Unit.INSTANCE;
            }
            case 3: {
                m.k_2 scope = (m.k_2) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                G.s_2 composer = (G.s_2) obj3;
                ((Number) obj4).intValue();
                Intrinsics.f(scope, "$this$composable");
                Intrinsics.f(it, "it");
                composer.a0(885816503);
                D_2 navController = this.navController;
                boolean changed = composer.i(navController);
                Object value3 = composer.P();
                if (changed || value3 == G.m_2.a) {
                    // Index 2 of the same reference type serves SearchScreen, again cast to F4.e.
                    value3 = new NavControllerReference(navController, 2);
                    composer.k0(value3);
                }
                G4.i_2 reference = (G4.i_2) value3;
                composer.r(false);
                F4.e content = (F4.e) reference;
                AppUtils.SearchScreen(container, content, composer, 0);
                return Unit.INSTANCE;
            }
            case 4: {
                m.k_2 scope = (m.k_2) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                G.s_2 composer = (G.s_2) obj3;
                ((Number) obj4).intValue();
                Intrinsics.f(scope, "$this$composable");
                Intrinsics.f(entry, "e");
                BaseBundle bundle = entry.g();
                // Both the bundle and its "key" string must be present: BaseBundle.getString gives
                // null for a missing key, and that null fails the second check before keyScreen is
                // reached.
                Intrinsics.checkNotNull(bundle);
                String string = bundle.getString("key");
                Intrinsics.checkNotNull(string);
                composer.a0(885823367);
                D_2 navController = this.navController;
                boolean changed = composer.i(navController);
                Object value3 = composer.P();
                if (changed || value3 == G.m_2.a) {
                    // CatalogSyncContext index 8 is the action passed to keyScreen.
                    value3 = new CatalogSyncContext(navController, 8);
                    composer.k0(value3);
                }
                F4.a_2 action = (F4.a_2) value3;
                composer.r(false);
                CursorHelper.keyScreen(container, string, action, composer, 0);
                return Unit.INSTANCE;
            }
            case 5: {
                m.k_2 scope = (m.k_2) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                G.s_2 composer = (G.s_2) obj3;
                ((Number) obj4).intValue();
                Intrinsics.f(scope, "$this$composable");
                Intrinsics.f(it, "it");
                composer.a0(885826316);
                // container.playerState.pendingRequest is read only when composer.P() returns the
                // G.m_2.a value; any other returned value is used without a composer.i check, so a
                // later change to pendingRequest is not read by this branch.
                Object passcode$delegate = composer.P();
                G.a0_2 empty = G.m_2.a;
                if (passcode$delegate == empty) {
                    passcode$delegate = container.playerState.pendingRequest;
                    composer.k0(passcode$delegate);
                }
                PlayRequest playRequest = (PlayRequest) passcode$delegate;
                composer.r(false);
                D_2 navController = this.navController;
                // Nothing to play: leave this route.
                if (playRequest == null) {
                    // On this path no callbacks are built and no screen function is called; the
                    // branch still returns Unit.INSTANCE.
                    navController.o();
                } else {
                    composer.a0(885833703);
                    boolean changed = composer.i(navController);
                    Object value = composer.P();
                    if (changed || value == empty) {
                        // Indexes 9 and 10 become the two actions of playRequestScreen, in that
                        // order.
                        value = new CatalogSyncContext(navController, 9);
                        composer.k0(value);
                    }
                    F4.a_2 action = (F4.a_2) value;
                    composer.r(false);
                    composer.a0(885835487);
                    boolean changed2 = composer.i(navController);
                    Object value3 = composer.P();
                    if (changed2 || value3 == empty) {
                        value3 = new CatalogSyncContext(navController, 10);
                        composer.k0(value3);
                    }
                    F4.a_2 action2 = (F4.a_2) value3;
                    composer.r(false);
                    // Unlike every other screen call in this class, the last argument here is 64
                    // rather than 0.
                    Numbers.playRequestScreen(container, playRequest, action, action2, composer, 64);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                m.k_2 scope = (m.k_2) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                G.s_2 composer = (G.s_2) obj3;
                ((Number) obj4).intValue();
                Intrinsics.f(scope, "$this$composable");
                Intrinsics.f(entry, "e");
                BaseBundle bundle = entry.g();
                Intrinsics.checkNotNull(bundle);
                // BaseBundle.getInt returns 0 for a missing "id", so detailScreen then receives id
                // 0.
                int id = bundle.getInt("id");
                composer.a0(885747575);
                D_2 navController = this.navController;
                boolean changed = composer.i(navController);
                Object value3 = composer.P();
                if (changed || value3 == G.m_2.a) {
                    // NavControllerReference index 3, cast to F4.e for detailScreen.
                    value3 = new NavControllerReference(navController, 3);
                    composer.k0(value3);
                }
                G4.i_2 reference = (G4.i_2) value3;
                composer.r(false);
                F4.e content = (F4.e) reference;
                DetailScreens.detailScreen(container, id, content, composer, 0);
                return Unit.INSTANCE;
            }
            default: {
                m.k_2 scope = (m.k_2) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                G.s_2 composer = (G.s_2) obj3;
                ((Number) obj4).intValue();
                Intrinsics.f(scope, "$this$composable");
                Intrinsics.f(it, "it");
                composer.a0(885750735);
                D_2 navController = this.navController;
                boolean changed = composer.i(navController);
                Object value = composer.P();
                // Fetched once and compared in all seven checks of this branch.
                G.a0_2 empty = G.m_2.a;
                if (changed || value == empty) {
                    // Seven CatalogSyncContext callbacks, indexes 11 through 17, are built one
                    // after another, each with its own composer.i check on navController.
                    value = new CatalogSyncContext(navController, 11);
                    composer.k0(value);
                }
                F4.a_2 action = (F4.a_2) value;
                composer.r(false);
                composer.a0(885752046);
                boolean changed2 = composer.i(navController);
                Object value2 = composer.P();
                if (changed2 || value2 == empty) {
                    value2 = new CatalogSyncContext(navController, 12);
                    composer.k0(value2);
                }
                F4.a_2 action2 = (F4.a_2) value2;
                composer.r(false);
                composer.a0(885754036);
                boolean changed3 = composer.i(navController);
                Object value3 = composer.P();
                if (changed3 || value3 == empty) {
                    value3 = new CatalogSyncContext(navController, 13);
                    composer.k0(value3);
                }
                F4.a_2 action3 = (F4.a_2) value3;
                composer.r(false);
                composer.a0(885755694);
                boolean changed4 = composer.i(navController);
                Object value4 = composer.P();
                if (changed4 || value4 == empty) {
                    value4 = new CatalogSyncContext(navController, 14);
                    composer.k0(value4);
                }
                F4.a_2 action4 = (F4.a_2) value4;
                composer.r(false);
                composer.a0(885757552);
                boolean changed5 = composer.i(navController);
                Object value5 = composer.P();
                if (changed5 || value5 == empty) {
                    value5 = new CatalogSyncContext(navController, 15);
                    composer.k0(value5);
                }
                F4.a_2 action5 = (F4.a_2) value5;
                composer.r(false);
                composer.a0(885758894);
                boolean changed6 = composer.i(navController);
                Object value6 = composer.P();
                if (changed6 || value6 == empty) {
                    value6 = new CatalogSyncContext(navController, 16);
                    composer.k0(value6);
                }
                F4.a_2 action6 = (F4.a_2) value6;
                composer.r(false);
                composer.a0(885760818);
                boolean changed7 = composer.i(navController);
                Object value7 = composer.P();
                if (changed7 || value7 == empty) {
                    value7 = new CatalogSyncContext(navController, 17);
                    composer.k0(value7);
                }
                F4.a_2 action7 = (F4.a_2) value7;
                composer.r(false);
                // menuScreen takes them in index order: action holds index 11 and action7 holds
                // index 17.
                MenuScreens.menuScreen(container, action, action2, action3, action4, action5, action6, action7, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
