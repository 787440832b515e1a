package app.actions;

import app.core.DiagLog;
import app.nav.DisposeCallback;

/**
 * Kind 0 registers a navigation listener for a DisposableEffect; the other kinds turn the argument
 * into a route and navigate to it.
 */
public final class NavigationAction implements F4.c_2 {
    public final int $kind;
    public final y2.D_2 $navigator;

    public NavigationAction(y2.D_2 navigator, int i) {
        this.$kind = i;
        this.$navigator = navigator;
    }

    @Override // F4.c_2
    public final Object a(Object p1) {
        switch (this.$kind) {
            case 0:
                G4.k_2.f((G.N_2) p1, "$this$DisposableEffect");
                DisposeCallback disposeCallback = new DisposeCallback();
                this.$navigator.getClass();
                // The callback is added before the back stack is read, so the screen already on
                // top is logged once here and later screens come through the callback.
                this.$navigator.q.add(disposeCallback);
                t4.k_2 backStack = this.$navigator.g;
                // Log the screen that is already shown when the listener is registered
                if (!backStack.isEmpty()) {
                    y2.k_2 entry = (y2.k_2) backStack.last();
                    y2.x_2 destination = entry.q;
                    entry.g();
                    G4.k_2.f(destination, "d");
                    DiagLog diagLog = DiagLog.INSTANCE;
                    String str = destination.w;
                    if (str == null) {
                        str = "?";
                    }
                    diagLog.log("écran", str);
                }
                // The returned object holds the same navigator and callback that were just added.
                return new ChannelWithPrograms(this.$navigator, 0, disposeCallback);
            case 1:
                String str2 = (String) p1;
                // A null category gives the bare route "guide?cat="; "news" gives
                // "guide?cat=news".
                String str3 = "guide?cat=" + (str2 == null ? "" : str2);
                y2.D_2 navigator = this.$navigator;
                y2.D_2.n(navigator, str3, null, 6);
                return s4.A_2.a;
            case 2:
                String strBuildRoute = W4.o_2.k("replay/", (Integer) p1);
                y2.D_2 navigator2 = this.$navigator;
                y2.D_2.n(navigator2, strBuildRoute, null, 6);
                return s4.A_2.a;
            case 3:
                String strBuildRoute2 = W4.o_2.k("actor/", (Integer) p1);
                y2.D_2 navigator3 = this.$navigator;
                y2.D_2.n(navigator3, strBuildRoute2, null, 6);
                return s4.A_2.a;
            default:
                // Kinds 3 and above build the same "actor/" route as kind 3.
                String strBuildRoute3 = W4.o_2.k("actor/", (Integer) p1);
                y2.D_2 navigator4 = this.$navigator;
                y2.D_2.n(navigator4, strBuildRoute3, null, 6);
                return s4.A_2.a;
        }
    }
}
