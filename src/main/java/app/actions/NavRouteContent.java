/*
 * Supplies the body of a navigation destination. o() receives the composable scope, the back stack
 * entry, the composer and an int that it reads and discards, and kind picks which screen is
 * emitted. Each callback is rebuilt and stored with k0 when a compared input differs or when the
 * slot read by P() holds the G.m_2.a sentinel; otherwise it is reused. Kind 0 wires one
 * ScopedNavCallback into ContainerScreen.show, and the other kind obtains a HomeViewModel through
 * a ViewModelFactory and passes it to HomeScreen.show with eight callbacks.
 */
package app.actions;

import android.content.Context;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.home.HomeScreen;
import app.home.HomeViewModel;
import app.screens.ContainerScreen;

/**
 * Composable content of two navigation routes: kind 0 shows the container screen,
 * any other kind shows the home screen with its view model and callbacks.
 */
public final class NavRouteContent implements F4.g_2 {
    /**
     * Set to 0 or 1 by whichever constructor ran; any value other than 0 takes the home branch.
     */
    public final int kind;
    public final AppContainer appState;
    /**
     * Stored as R4.A_2, although both constructors take a W4.e, and cast back to W4.e before a
     * ScopedNavCallback is built.
     */
    public final R4.A_2 scope;
    public final y2.D_2 navController;
    public final Context context;

    public NavRouteContent(AppContainer appState, W4.e scope, y2.D_2 navController, Context context) {
        this.kind = 0;
        this.appState = appState;
        this.scope = scope;
        this.navController = navController;
        this.context = context;
    }

    /**
     * Takes the same four values as the other constructor but with navController before scope, and
     * that order is what selects kind 1.
     */
    public NavRouteContent(AppContainer appState, y2.D_2 navController, W4.e scope, Context context) {
        this.kind = 1;
        this.appState = appState;
        this.navController = navController;
        this.scope = scope;
        this.context = context;
    }

    @Override
    public final Object o(Object o, Object o1, Object o2, Object o3) {
        switch (kind) {
            case 0: {
                m.k_2 $this$composable = (m.k_2) o;
                y2.k_2 it = (y2.k_2) o1;
                G.s_2 $composer = (G.s_2) o2;
                ((Number) o3).intValue();
                G4.k_2.f($this$composable, "$this$composable");
                G4.k_2.f(it, "it");

                $composer.a0(885791216);
                R4.A_2 scope = this.scope;
                AppContainer appState = this.appState;
                y2.D_2 navController = this.navController;
                Context context = this.context;
                // The bitwise | evaluates all four comparisons even after one reports a change,
                // which || would not.
                boolean changed = $composer.i(scope) | $composer.i(appState) | $composer.i(navController)
                        | $composer.i(context);
                Object callback = $composer.P();
                if (changed || callback == G.m_2.a) {
                    // This branch uses mode 2 of ScopedNavCallback, and the home branch uses mode
                    // 3 with the same inputs.
                    callback = new ScopedNavCallback((W4.e) scope, appState, navController, context, 2);
                    $composer.k0(callback);
                }
                F4.c_2 onContainer = (F4.c_2) callback;
                $composer.r(false);

                ContainerScreen.show(appState, onContainer, $composer, 0);
                return s4.A_2.a;
            }
            default: {
                m.k_2 $this$composable = (m.k_2) o;
                y2.k_2 it = (y2.k_2) o1;
                G.s_2 $composer = (G.s_2) o2;
                ((Number) o3).intValue();
                G4.k_2.f($this$composable, "$this$composable");
                G4.k_2.f(it, "it");

                // remembered creator of the home view model
                $composer.a0(885710341);
                AppContainer appState = this.appState;
                boolean appChanged = $composer.i(appState);
                Object creator = $composer.P();
                G.a0_2 empty = G.m_2.a;
                if (appChanged || creator == empty) {
                    // The creator is rebuilt only when appState differs, but the factory around it
                    // is created anew on every call.
                    creator = new ContainerAction(appState, 7);
                    $composer.k0(creator);
                }
                F4.a_2 createViewModel = (F4.a_2) creator;
                $composer.r(false);

                ViewModelFactory factory = new ViewModelFactory(createViewModel);
                $composer.b0(1729797275);
                ViewModelStoreOwner owner = n1.b_2.a($composer);
                // If n1.b_2.a yields no ViewModelStoreOwner, this branch throws
                // IllegalStateException instead of composing the screen.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                            .toString());
                }
                // Owners that provide default arguments supply their own extras through d(), and
                // all other owners fall back to m1.a_2.b.
                K3.d_2 extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).d()
                        : m1.a_2.b;
                ViewModel viewModel = q5.d_2.T0(G4.w_2.a(HomeViewModel.class), owner, factory, extras, $composer);
                $composer.r(false);
                HomeViewModel homeViewModel = (HomeViewModel) viewModel;

                $composer.a0(885713399);
                y2.D_2 navController = this.navController;
                boolean navChanged = $composer.i(navController);
                Object openRoute = $composer.P();
                if (navChanged || openRoute == empty) {
                    openRoute = new OpenRouteAdapter(navController, 0);
                    $composer.k0(openRoute);
                }
                F4.e onOpen = (F4.e) openRoute;
                $composer.r(false);

                $composer.a0(885714668);
                R4.A_2 scope = this.scope;
                // Keyed on context as well as on scope, appState and navController, so a new
                // context also rebuilds this callback.
                boolean scopeChanged = $composer.i(scope) | $composer.i(appState) | $composer.i(navController)
                        | $composer.i(this.context);
                Object scopedCallback = $composer.P();
                Context context = this.context;
                if (scopeChanged || scopedCallback == empty) {
                    ScopedNavCallback callback = new ScopedNavCallback((W4.e) scope, appState, navController, context, 3);
                    $composer.k0(callback);
                    scopedCallback = callback;
                }
                F4.c_2 onScoped = (F4.c_2) scopedCallback;
                $composer.r(false);

                $composer.a0(885717367);
                boolean contextChanged = $composer.i(appState) | $composer.i(context) | $composer.i(navController);
                Object contextCallback = $composer.P();
                if (contextChanged || contextCallback == empty) {
                    // ContextNavCallback takes mode 2 first, then appState, context and
                    // navController, and it does not depend on scope.
                    contextCallback = new ContextNavCallback(2, appState, context, navController);
                    $composer.k0(contextCallback);
                }
                F4.c_2 onContext = (F4.c_2) contextCallback;
                $composer.r(false);

                $composer.a0(885718512);
                boolean firstChanged = $composer.i(navController);
                Object firstAction = $composer.P();
                if (firstChanged || firstAction == empty) {
                    // NavAction modes 3 to 7 are each remembered separately and keyed only on
                    // navController, so a change to appState or context leaves them as they are.
                    firstAction = new NavAction(navController, 3);
                    $composer.k0(firstAction);
                }
                F4.a_2 firstNavAction = (F4.a_2) firstAction;
                $composer.r(false);

                $composer.a0(885720498);
                boolean secondChanged = $composer.i(navController);
                Object secondAction = $composer.P();
                if (secondChanged || secondAction == empty) {
                    secondAction = new NavAction(navController, 4);
                    $composer.k0(secondAction);
                }
                F4.a_2 secondNavAction = (F4.a_2) secondAction;
                $composer.r(false);

                $composer.a0(885722480);
                boolean thirdChanged = $composer.i(navController);
                Object thirdAction = $composer.P();
                if (thirdChanged || thirdAction == empty) {
                    thirdAction = new NavAction(navController, 5);
                    $composer.k0(thirdAction);
                }
                F4.a_2 thirdNavAction = (F4.a_2) thirdAction;
                $composer.r(false);

                $composer.a0(885724334);
                boolean fourthChanged = $composer.i(navController);
                Object fourthAction = $composer.P();
                if (fourthChanged || fourthAction == empty) {
                    fourthAction = new NavAction(navController, 6);
                    $composer.k0(fourthAction);
                }
                F4.a_2 fourthNavAction = (F4.a_2) fourthAction;
                $composer.r(false);

                $composer.a0(885726258);
                boolean fifthChanged = $composer.i(navController);
                Object fifthAction = $composer.P();
                if (fifthChanged || fifthAction == empty) {
                    fifthAction = new NavAction(navController, 7);
                    $composer.k0(fifthAction);
                }
                F4.a_2 fifthNavAction = (F4.a_2) fifthAction;
                $composer.r(false);

                // The argument order decides which callback each HomeScreen parameter receives, so
                // swapping two NavAction modes would swap their actions; the trailing 8 is passed
                // through unchanged.
                HomeScreen.show(homeViewModel, onOpen, onScoped, onContext, firstNavAction, secondNavAction,
                        thirdNavAction, fourthNavAction, fifthNavAction, $composer, 8);
                return s4.A_2.a;
            }
        }
    }
}
