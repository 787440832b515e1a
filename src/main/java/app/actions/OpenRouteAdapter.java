/*
 * Adapts a call with a String and a Number into AppUtils.navigateToDetails on the stored
 * controller, converting the number to an int.
 */
package app.actions;

import app.torrivel.api.AppUtils;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference that opens a route on the given navigation controller.
 */
public final class OpenRouteAdapter implements Function2 {
    /**
     * Stored but never read by invoke, so every variant behaves the same.
     */
    public final int variant;
    public final NavHostController navController;

    public OpenRouteAdapter(NavHostController navHostController, int variant) {
        this.variant = variant;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        String path = (String) o;
        int kind = ((Number) o1).intValue();
        // A null path fails here before any navigation, while a null number would already have
        // failed at intValue above.
        Intrinsics.checkNotNullParameter(path, "p0");
        AppUtils.navigateToDetails(this.navController, path, kind);
        return Unit.INSTANCE;
    }
}
