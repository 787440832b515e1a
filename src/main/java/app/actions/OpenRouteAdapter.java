package app.actions;

import app.torrivel.api.AppUtils;

/**
 * Function reference that opens a route on the given navigation controller.
 */
public final class OpenRouteAdapter extends G4.i_2 implements F4.e {
    public final int variant;
    public final y2.D_2 navController;

    public OpenRouteAdapter(y2.D_2 navHostController, int variant) {
        // Arity 2 matches the two values unpacked in i.
        super(2, G4.j_2.class, "open", "SalonNav$open(Landroidx/navigation/NavHostController;Ljava/lang/String;I)V", 0);
        this.variant = variant;
        this.navController = navHostController;
    }

    @Override
    public final Object i(Object o, Object o1) {
        String path = (String) o;
        int kind = ((Number) o1).intValue();
        // A null path fails here, before any navigation.
        G4.k_2.f(path, "p0");
        AppUtils.navigateToDetails(this.navController, path, kind);
        return s4.A_2.a;
    }
}
