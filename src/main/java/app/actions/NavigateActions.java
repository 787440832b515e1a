package app.actions;

/**
 * Lambda sans argument de navigation ; kind choisit la destination.
 */
public final class NavigateActions implements F4.a_2 {

    public final y2.D_2 navController;
    public final int               kind;

    public NavigateActions(y2.D_2 navController, int kind) {
        this.kind          = kind;
        this.navController = navController;
    }

    @Override public final Object b() {
        switch (kind) {

            // Kinds 0 and 1 both open home, but with different NavArgumentConfig values, 12 and
            // 14.
            case 0: {
                NavArgumentConfig n = new NavArgumentConfig(12);
                navController.l("home", n);
                return s4.A_2.a;
            }

            case 1: {
                NavArgumentConfig n2 = new NavArgumentConfig(14);
                navController.l("home", n2);
                return s4.A_2.a;
            }

            // ── kind=2..16 : navigation vers une route ou retour ───────────────
            case  2: y2.D_2.n(navController, "multiview", null, 6); return s4.A_2.a;
            case  3: y2.D_2.n(navController, "search", null, 6); return s4.A_2.a;
            case  4: y2.D_2.n(navController, "settings", null, 6); return s4.A_2.a;
            case  5: y2.D_2.n(navController, "mylist", null, 6); return s4.A_2.a;
            case  6: y2.D_2.n(navController, "live", null, 6); return s4.A_2.a;
            case  7: y2.D_2.n(navController, "profiles", null, 6); return s4.A_2.a;
            // Kinds 8 and 9 both call o() without any route, so they behave the same way.
            case  8: navController.o(); return s4.A_2.a;
            case  9: navController.o(); return s4.A_2.a;
            // Only this kind opens multiview through l() with a NavArgumentConfig; kind 2 opens
            // the same route through y2.D_2.n.
            case 10: { NavArgumentConfig n = new NavArgumentConfig(16); navController.l("multiview", n); return s4.A_2.a; }
            case 11: y2.D_2.n(navController, "setup", null, 6); return s4.A_2.a;
            case 12: y2.D_2.n(navController, "keys", null, 6); return s4.A_2.a;
            case 13: y2.D_2.n(navController, "torrivel", null, 6); return s4.A_2.a;
            case 14: y2.D_2.n(navController, "diagnostic", null, 6); return s4.A_2.a;
            case 15: y2.D_2.n(navController, "hidden-categories", null, 6); return s4.A_2.a;
            case 16: y2.D_2.n(navController, "home-rows", null, 6); return s4.A_2.a;

            // Any kind above 16 or below 0 opens profiles, the same as kind 7.
            default: y2.D_2.n(navController, "profiles", null, 6); return s4.A_2.a;
        }
    }
}
