/*
 * Supplies the content of five routes as one Function4 whose invoke branches on caseIndex, with
 * the default branch covering every index other than 0 to 3. Each branch takes a scope, a
 * NavBackStackEntry and a composer, reads any route argument from the entry's bundle, then gets
 * its callbacks and calls one screen function with the container. Play callbacks are
 * PlayRequestCallback instances sharing this object's container, context and navController.
 * Navigation callbacks are NavigationAction or CatalogSyncContext instances built from
 * navController alone. A callback is only newly built when a composer.i check on its inputs
 * returns true or composer.P() returned G.m_2.a; otherwise the value from composer.P() is used.
 */
package app.actions;

import android.content.Context;
import android.os.BaseBundle;
import F4.Function1;
import F4.Function4;
import G4.Intrinsics;
import app.guide2.GuideComposables;
import app.items.CoroutineRoom;
import app.movies.ui.CommonUtilsKt;
import app.movies.ui.Encoder;
import app.ui.PlayerScreens;
import s4.Unit;
import y2.D_2;
import y2.NavBackStackEntry;

/**
 * Composable route contents that can start playback; the route is chosen by caseIndex.
 */
public final class NavGraphLambda implements Function4 {

    /**
     * Selects the branch of invoke; it is final, so one instance always renders the same route.
     */
    public final int caseIndex;

    /**
     * Passed to every screen function called here and to each PlayRequestCallback built here.
     */
    public final AppContainer container;

    /**
     * No screen receives the context directly; it goes only into the PlayRequestCallback instances
     * and into their composer.i check.
     */
    public final Context context;

    /**
     * Shared by the play callbacks and by every NavigationAction and CatalogSyncContext built
     * here, so its composer.i result decides whether each of them is rebuilt.
     */
    public final D_2 navController;

    /**
     * Stores its arguments as given; none of them is checked for null here.
     */
    public NavGraphLambda(int caseIndex, AppContainer appContainer, Context context, D_2 navController) {
        this.caseIndex = caseIndex;
        this.container = appContainer;
        this.context = context;
        this.navController = navController;
    }

    /**
     * Each branch returns Unit.INSTANCE once its screen function has been called with a final
     * argument of 0; scope and entry go to Intrinsics.f with their parameter names before anything
     * else is read.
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
                composer.a0(885781047);
                AppContainer container = this.container;
                // All three inputs are checked on every call, even if an earlier one already
                // returned true, because the results are joined below with the non-short-circuit |
                // rather than ||.
                boolean changed = composer.i(container);
                Context context = this.context;
                boolean changed2 = composer.i(context);
                D_2 navController = this.navController;
                boolean changed3 = composer.i(navController);
                Object value5 = composer.P();
                G.a0_2 empty = G.m_2.a;
                // A new callback is built and passed to composer.k0 when any of the three checks
                // returned true or composer.P() returned the G.m_2.a value; otherwise the object
                // composer.P() returned is used as is.
                if ((changed3 | changed2 | changed) || value5 == empty) {
                    // Index 0 selects the callback's case 0 branch, which calls
                    // AppUtils.openPlayerOrReplay with this same container, navController and
                    // context.
                    value5 = new PlayRequestCallback(0, container, context, navController);
                    composer.k0(value5);
                }
                G4.i_2 playReference = (G4.i_2) value5;
                composer.r(false);
                Function1 play = (Function1) playReference;
                composer.a0(885782178);
                // The navigation callbacks below depend only on navController, so only that input
                // is checked for them.
                boolean changed4 = composer.i(navController);
                Object value3 = composer.P();
                if (changed4 || value3 == empty) {
                    // NavigationAction indexes 1 and 2 back the two Function1 navigation arguments
                    // of browseScreen, in that order.
                    value3 = new NavigationAction(navController, 1);
                    composer.k0(value3);
                }
                Function1 navigation = (Function1) value3;
                composer.r(false);
                composer.a0(885784655);
                boolean changed5 = composer.i(navController);
                Object value4 = composer.P();
                if (changed5 || value4 == empty) {
                    value4 = new NavigationAction(navController, 2);
                    composer.k0(value4);
                }
                Function1 navigation2 = (Function1) value4;
                composer.r(false);
                composer.a0(885786639);
                boolean changed6 = composer.i(navController);
                Object value2 = composer.P();
                if (changed6 || value2 == empty) {
                    // CatalogSyncContext index 2 becomes the F4.a_2 action, the last callback
                    // argument of browseScreen.
                    value2 = new CatalogSyncContext(navController, 2);
                    composer.k0(value2);
                }
                F4.a_2 action = (F4.a_2) value2;
                composer.r(false);
                PlayerScreens.browseScreen(this.container, play, navigation, navigation2, action, composer, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                m.k_2 scope = (m.k_2) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                G.s_2 composer = (G.s_2) obj3;
                ((Number) obj4).intValue();
                Intrinsics.f(scope, "$this$composable");
                Intrinsics.f(entry, "e");
                // This route accepts an entry with no bundle, unlike the id routes below, which
                // stop at a null bundle.
                BaseBundle bundle = entry.g();
                // A missing or blank category is passed on as null.
                String str = null;
                if (bundle != null) {
                    String string = bundle.getString("cat");
                    if (string != null && !O4.o_2.i0(string)) {
                        str = string;
                    }
                }
                composer.a0(885804983);
                AppContainer container = this.container;
                boolean changed = composer.i(container);
                Context context = this.context;
                boolean changed2 = composer.i(context);
                D_2 navController = this.navController;
                boolean changed3 = composer.i(navController);
                Object value3 = composer.P();
                if ((changed3 | changed2 | changed) || value3 == G.m_2.a) {
                    // Index 1 reaches the callback's case 1 branch, which makes the same
                    // openPlayerOrReplay call as case 0.
                    value3 = new PlayRequestCallback(1, container, context, navController);
                    composer.k0(value3);
                }
                G4.i_2 playReference = (G4.i_2) value3;
                composer.r(false);
                GuideComposables.guideScreen(container, str, (Function1) playReference, composer, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                m.k_2 scope = (m.k_2) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                G.s_2 composer = (G.s_2) obj3;
                ((Number) obj4).intValue();
                Intrinsics.f(scope, "$this$composable");
                Intrinsics.f(entry, "e");
                BaseBundle bundle = entry.g();
                // A null bundle fails here, so the route never reaches getInt without one.
                Intrinsics.checkNotNull(bundle);
                // BaseBundle.getInt returns 0 when "id" is absent, so an entry without the
                // argument opens itemScreen with id 0 instead of failing.
                int id = bundle.getInt("id");
                composer.a0(885810679);
                AppContainer container = this.container;
                boolean changed = composer.i(container);
                Context context = this.context;
                boolean changed2 = composer.i(context);
                D_2 navController = this.navController;
                boolean changed3 = composer.i(navController);
                Object value3 = composer.P();
                if ((changed3 | changed2 | changed) || value3 == G.m_2.a) {
                    // Index 3 selects the callback's case 3 branch; the call it makes is the same
                    // as in the other branches.
                    value3 = new PlayRequestCallback(3, container, context, navController);
                    composer.k0(value3);
                }
                G4.i_2 playReference = (G4.i_2) value3;
                composer.r(false);
                CoroutineRoom.itemScreen(container, id, (Function1) playReference, composer, 0);
                return Unit.INSTANCE;
            }
            case 3: {
                m.k_2 scope = (m.k_2) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                G.s_2 composer = (G.s_2) obj3;
                ((Number) obj4).intValue();
                Intrinsics.f(scope, "$this$composable");
                Intrinsics.f(entry, "e");
                BaseBundle bundle = entry.g();
                Intrinsics.checkNotNull(bundle);
                // As in the previous route, a missing "id" key gives 0 here.
                int id = bundle.getInt("id");
                composer.a0(885733399);
                AppContainer container = this.container;
                boolean changed = composer.i(container);
                Context context = this.context;
                boolean changed2 = composer.i(context);
                D_2 navController = this.navController;
                boolean changed3 = composer.i(navController);
                Object value2 = composer.P();
                // Fetched once and compared in both checks of this branch.
                G.a0_2 empty = G.m_2.a;
                if ((changed3 | changed2 | changed) || value2 == empty) {
                    // Index 4 for this route's play callback.
                    value2 = new PlayRequestCallback(4, container, context, navController);
                    composer.k0(value2);
                }
                G4.i_2 playReference = (G4.i_2) value2;
                composer.r(false);
                Function1 play = (Function1) playReference;
                composer.a0(885733998);
                boolean changed4 = composer.i(navController);
                Object value = composer.P();
                if (changed4 || value == empty) {
                    // NavigationAction index 3 backs the single navigation callback that
                    // itemDetailScreen receives.
                    value = new NavigationAction(navController, 3);
                    composer.k0(value);
                }
                Function1 navigation = (Function1) value;
                composer.r(false);
                Encoder.itemDetailScreen(this.container, id, play, navigation, composer, 0);
                return Unit.INSTANCE;
            }
            // Reached for caseIndex 4 and for every other value not matched above, such as -1 or
            // 7.
            default: {
                m.k_2 scope = (m.k_2) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                G.s_2 composer = (G.s_2) obj3;
                ((Number) obj4).intValue();
                Intrinsics.f(scope, "$this$composable");
                Intrinsics.f(entry, "e");
                BaseBundle bundle = entry.g();
                Intrinsics.checkNotNull(bundle);
                // A missing "id" gives 0, exactly as in the two routes above.
                int id = bundle.getInt("id");
                composer.a0(885740631);
                AppContainer container = this.container;
                boolean changed = composer.i(container);
                Context context = this.context;
                boolean changed2 = composer.i(context);
                D_2 navController = this.navController;
                boolean changed3 = composer.i(navController);
                Object value2 = composer.P();
                G.a0_2 empty = G.m_2.a;
                if ((changed3 | changed2 | changed) || value2 == empty) {
                    // Index 5 lands in the callback's default branch, which makes the same
                    // openPlayerOrReplay call.
                    value2 = new PlayRequestCallback(5, container, context, navController);
                    composer.k0(value2);
                }
                G4.i_2 playReference = (G4.i_2) value2;
                composer.r(false);
                Function1 play = (Function1) playReference;
                composer.a0(885741230);
                boolean changed4 = composer.i(navController);
                Object value = composer.P();
                if (changed4 || value == empty) {
                    // NavigationAction index 4 backs the navigation callback passed to
                    // itemContent.
                    value = new NavigationAction(navController, 4);
                    composer.k0(value);
                }
                Function1 navigation = (Function1) value;
                composer.r(false);
                CommonUtilsKt.itemContent(this.container, id, play, navigation, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
