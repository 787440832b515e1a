/*
 * One composable class with three bodies chosen by kind. Kind 0 fills the screen with the
 * background color and switches on the license state: it draws nothing while checking,
 * LicenseScreen with the reason when denied, and AppHost.MainApp when valid. Kind 1 applies
 * AppTheme with the accent from the current profile settings and nests HomeContentLambda. Any
 * other kind renders the owner String as text with the typography held in context. owner and
 * context are untyped and cast per kind, so the creator must pass an AppContainer and a
 * MainActivity for kinds 0 and 1, or a String and a z0.G_2 otherwise.
 */
package app.actions;

import G.g1_2;
import G.s0;

import app.torrivel.api.AppHost;
import app.catalog2.ChildProfileSettings;
import app.catalog2.LicenseChecking;
import app.catalog2.LicenseDenied;
import app.catalog2.LicenseState;
import app.catalog2.LicenseValid;
import app.screens.LicenseScreen;
import app.theme.AppColors;
import app.theme.AppTheme;

import com.dalvetix.tv.MainActivity;

public final class ScreenContentLambda implements F4.e {

    /**
     * No check ties kind to the argument types; a mismatch fails only when the body runs, with a
     * ClassCastException.
     */
    public ScreenContentLambda(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.context = obj2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.kind) {
        case 0: {
            G.s_2 composer = (G.s_2) obj;
            int intValue = ((Number) obj2).intValue() & 3;
            s4.A_2 unit = s4.A_2.a;
            if (intValue == 2 && composer.F()) {
                composer.U();
            } else {
                // Fills the whole area with AppColors.background before any license content is
                // drawn.
                long background = AppColors.background;
                Q3.j_2 shape = Z.o_2.a;
                S.o_2 modifier2 = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.c, background, shape);
                o0.I_2 measurePolicy = t.n_2.e(S.b_2.p, false);
                int compiledPath = composer.P;
                s0 iterationType1 = composer.n();
                S.o_2 modifier22 = S.a_2.d(composer, modifier2);
                q0.k_2 applier2 = q0.f_2.b;
                if (!(composer.a instanceof G.e)) {
                    G.d_2.L();
                    throw null;
                }
                composer.e0();
                if (composer.O_3) {
                    composer.m(applier2);
                } else {
                    composer.n0();
                }
                G.d_2.d0(q0.f_2.e_2, composer, measurePolicy);
                G.d_2.d0(q0.f_2.d, composer, iterationType1);
                q0.e setKeyHash = q0.f_2.f;
                if (composer.O_3 || !G4.k_2.a(composer.P(), compiledPath)) {
                    W4.o_2.w(compiledPath, composer, compiledPath, setKeyHash);
                }
                G.d_2.d0(q0.f_2.c, composer, modifier22);
                AppContainer application = (AppContainer) this.owner;
                // Calling getLicenseManager here builds the manager on first composition if
                // nothing asked for it earlier.
                g1_2 propValue = G.d_2.y(application.getLicenseManager().state, composer, 0);
                composer.a0(2133807173);
                boolean tag5 = composer.i(application);
                MainActivity activity = (MainActivity) this.context;
                boolean changed = tag5 | composer.i(activity);
                Object initializer2 = composer.P();
                // A new LicenseCheckTask is created only when the container or activity changes,
                // or when nothing is cached yet.
                if (changed || initializer2 == G.m_2.a) {
                    initializer2 = new LicenseCheckTask(application, activity, null);
                    composer.k0(initializer2);
                }
                F4.e checkTask = (F4.e) initializer2;
                composer.r(false);
                G.d_2.e(checkTask, composer, unit);
                LicenseState value2 = (LicenseState) propValue.getValue();
                // While the check is still running, nothing is drawn over the background.
                if (G4.k_2.a(value2, LicenseChecking.INSTANCE)) {
                    composer.a0(2133826483);
                    composer.r(false);
                } else if (value2 instanceof LicenseDenied) {
                    composer.a0(2133829786);
                    // A denied license shows LicenseScreen with the manager and the denial reason.
                    LicenseScreen.Content(application.getLicenseManager(), ((LicenseDenied) value2).reason, composer, 0);
                    composer.r(false);
                } else {
                    // Any state other than checking, denied or valid throws, so a new LicenseState
                    // kind needs its own branch here.
                    if (!(value2 instanceof LicenseValid)) {
                        composer.a0(2133823911);
                        composer.r(false);
                        throw new K3.u_2();
                    }
                    composer.a0(2133833464);
                    // A valid license opens the main app with the activity's launchTarget and
                    // launchExtra.
                    AppHost.MainApp(application, activity.launchTarget, activity.launchExtra, composer, 0);
                    composer.r(false);
                }
                composer.r(true);
            }
            return unit;
        }
        case 1: {
            G.s_2 composer3 = (G.s_2) obj;
            if ((((Number) obj2).intValue() & 3) == 2 && composer3.F()) {
                composer3.U();
            } else {
                AppContainer application = (AppContainer) this.owner;
                G.g0_2 settings = G.d_2.y((U4.Z_2) application.prefsStore.state, composer3, 0);
                // The theme color comes from the accent value of the current profile settings, so
                // a change in prefsStore.state re-themes the whole tree.
                AppTheme.Theme(Z.o_2.e(((ChildProfileSettings) settings.getValue()).accent.value),
                        O.c_2.c(-1530899876, composer3, new HomeContentLambda(application, settings, (MainActivity) this.context)), composer3, 48);
            }
            return s4.A_2.a;
        }
        default: {
            G.s_2 composer2 = (G.s_2) obj;
            if ((((Number) obj2).intValue() & 3) == 2 && composer2.F()) {
                composer2.U();
            } else {
                // Draws the owner String in the color Z.t_2.c, using the typography from context.
                long color = Z.t_2.c;
                z0.G_2 typography = (z0.G_2) this.context;
                O2.Z_2.b((String) this.owner, null, color, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                        typography, composer2, 384, 3120, 55290);
            }
            return s4.A_2.a;
        }
        }
    }

    /**
     * Selects the body: 0 for the license gate, 1 for the themed home, and any other value for
     * plain text.
     */
    public final int kind;
    public final Object owner;
    public final Object context;
}
