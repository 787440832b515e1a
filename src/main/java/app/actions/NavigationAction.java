/*
 * Groups callbacks tied to one navigation host. Kind 0 registers a destination listener that logs
 * each screen while the effect is active, and returns a result that unregisters it. Kinds 1 to 4
 * build a route string from the argument and navigate to it. Kinds 3, 4 and any higher kind all
 * build the same actor route.
 */
package app.actions;

import app.core.DiagLog;

import android.net.Uri;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationAction implements Function1 {
    public final int $kind;
    public final NavHostController $navigator;

    public NavigationAction(NavHostController navigator, int i) {
        this.$kind = i;
        this.$navigator = navigator;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.$kind) {
            case 0:
                // Checks that the receiver scope is not null before anything is registered.
                Intrinsics.checkNotNullParameter((DisposableEffectScope) p1, "$this$DisposableEffect");
                // Logs each screen the controller moves to, by its route
                NavController.OnDestinationChangedListener disposeCallback = (controller, destination, arguments) -> {
                    // A destination without a route is logged as "?".
                    DiagLog.log("écran", destination.getRoute() == null ? "?" : destination.getRoute());
                };
                // Adding the listener reports the screen already on top at once; later screens come
                // through the same callback.
                this.$navigator.addOnDestinationChangedListener(disposeCallback);
                // Disposing removes the same listener.
                return new DisposableEffectResult() {
                    @Override
                    public void dispose() {
                        $navigator.removeOnDestinationChangedListener(disposeCallback);
                    }
                };
            case 1:
                String str2 = (String) p1;
                // A null category navigates with an empty cat parameter. Otherwise the value is
                // URI-encoded so characters cannot break the query: "news & sport" becomes
                // "news%20%26%20sport".
                String str3 = "guide?cat=" + (str2 == null ? "" : Uri.encode(str2));
                this.$navigator.navigate(str3);
                return Unit.INSTANCE;
            case 2:
                // The integer is appended as is, so 42 gives "replay/42".
                String strBuildRoute = "replay/" + (Integer) p1;
                this.$navigator.navigate(strBuildRoute);
                return Unit.INSTANCE;
            case 3:
                String strBuildRoute2 = "actor/" + (Integer) p1;
                this.$navigator.navigate(strBuildRoute2);
                return Unit.INSTANCE;
            default:
                String strBuildRoute3 = "actor/" + (Integer) p1;
                this.$navigator.navigate(strBuildRoute3);
                return Unit.INSTANCE;
        }
    }
}
