/*
 * Maps each kind to one fixed navigation call on navController, mostly a route string, with
 * back-stack pops for kinds 8 and 9.
 */
package app.actions;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lambda sans argument de navigation ; kind choisit la destination.
 */
public final class NavigateActions implements Function0<Unit> {

    public final NavHostController navController;
    /**
     * Fixed at construction, so every invoke() on one instance repeats the same navigation.
     */
    public final int               kind;

    public NavigateActions(NavHostController navController, int kind) {
        this.kind          = kind;
        this.navController = navController;
    }

    @Override public final Unit invoke() {
        switch (kind) {

            // Kinds 0 and 1 both go to "home" and differ only in the NavArgumentConfig argument,
            // 12 versus 14.
            case 0: {
                NavArgumentConfig n = new NavArgumentConfig(12);
                navController.navigate("home", n);
                return Unit.INSTANCE;
            }

            case 1: {
                NavArgumentConfig n2 = new NavArgumentConfig(14);
                navController.navigate("home", n2);
                return Unit.INSTANCE;
            }

            // ── kind=2..16 : navigation vers une route ou retour ───────────────
            case  2: navController.navigate("multiview"); return Unit.INSTANCE;
            case  3: navController.navigate("search"); return Unit.INSTANCE;
            case  4: navController.navigate("settings"); return Unit.INSTANCE;
            case  5: navController.navigate("mylist"); return Unit.INSTANCE;
            case  6: navController.navigate("live"); return Unit.INSTANCE;
            case  7: navController.navigate("profiles"); return Unit.INSTANCE;
            // popBackStack's boolean result is dropped, so nothing signals when there was no entry
            // to pop.
            case  8: navController.popBackStack(); return Unit.INSTANCE;
            case  9: navController.popBackStack(); return Unit.INSTANCE;
            // Unlike kind 2, this reaches "multiview" with a NavArgumentConfig(16) argument.
            case 10: { NavArgumentConfig n = new NavArgumentConfig(16); navController.navigate("multiview", n); return Unit.INSTANCE; }
            case 11: navController.navigate("setup"); return Unit.INSTANCE;
            case 12: navController.navigate("keys"); return Unit.INSTANCE;
            case 13: navController.navigate("torrivel"); return Unit.INSTANCE;
            case 14: navController.navigate("diagnostic"); return Unit.INSTANCE;
            case 15: navController.navigate("hidden-categories"); return Unit.INSTANCE;
            case 16: navController.navigate("home-rows"); return Unit.INSTANCE;

            // Any kind outside 0 to 16, such as -1 or 17, lands here and goes to "profiles", the
            // same as kind 7.
            default: navController.navigate("profiles"); return Unit.INSTANCE;
        }
    }
}
