/*
 * Renders one screen from the captured AppContainer, choosing the composable by kind and passing
 * it the composer and G.d_2.h0(flags | 1).
 */
package app.actions;

/**
 * Lambda Compose générique qui affiche un écran à partir du seul conteneur ;
 * kind choisit l'écran appelé.
 */
public final class ScreenLambda implements F4.e {

    public final AppContainer fc;
    public final int          flags;
    public final int          kind;

    /**
     * kind and flags are final, so one instance always renders the same screen with the same base
     * flags.
     */
    public ScreenLambda(AppContainer fc, int flags, int kind) {
        this.kind  = kind;
        this.fc    = fc;
        this.flags = flags;
    }

    @Override public final Object i(Object composer, Object $changed) {
        // The composer argument is cast to G.s_2 once and shared by every branch.
        G.s_2 c = (G.s_2) composer;
        ((Integer) $changed).intValue();

        switch (kind) {

            // Kinds 0 and 1 make the identical UpdateStatusDialog call.
            case 0: {
                // Example: flags = 0 becomes 1 before h0; every branch applies the same
                // adjustment.
                int a3 = G.d_2.h0(flags | 1);
                app.torrivel.api.AppUtils.UpdateStatusDialog(fc, c, a3);
                return s4.A_2.a;
            }

            case 1: {
                int a3 = G.d_2.h0(flags | 1);
                app.torrivel.api.AppUtils.UpdateStatusDialog(fc, c, a3);
                return s4.A_2.a;
            }

            case 2: {
                int a3 = G.d_2.h0(flags | 1);
                app.torrivel.api.AppUtils.ErrorBanner(fc, c, a3);
                return s4.A_2.a;
            }

            case 3: {
                int a3 = G.d_2.h0(flags | 1);
                app.movies.ui.CommonUtilsKt.LoginScreen(fc, c, a3);
                return s4.A_2.a;
            }

            case 4: {
                int a3 = G.d_2.h0(flags | 1);
                app.ui.PlayerScreens.DiagnosticsScreen(fc, c, a3);
                return s4.A_2.a;
            }

            case 5: {
                int a3 = G.d_2.h0(flags | 1);
                I4.a_2.e(fc, c, a3);
                return s4.A_2.a;
            }

            case 6: {
                int a3 = G.d_2.h0(flags | 1);
                app.screens.Numbers.MainScreen(fc, c, a3);
                return s4.A_2.a;
            }

            // Any kind other than 0 to 6, such as 7 or -1, shows SecondaryScreen.
            default: {
                int a3 = G.d_2.h0(flags | 1);
                app.screens.Numbers.SecondaryScreen(fc, c, a3);
                return s4.A_2.a;
            }
        }
    }
}
