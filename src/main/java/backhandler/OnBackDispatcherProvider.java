/*
 * Declares a composition local keyed by D_2 and a lookup that returns an x_2 for the current
 * composer, or null when no step finds one.
 */
package backhandler;

import G.D_2;
import G.a0_2;
import G.s_2;

import N4.l_2;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import c.x_2;
import c.y_2;

public abstract class OnBackDispatcherProvider {
    public static final D_2 LocalOnBackPressedDispatcherOwner = new D_2(NoOpLambda.NO_OP, a0_2.u);

    // Cherche le propriétaire dans la composition, puis la hiérarchie de vues, puis le Context
    public static final x_2 findOnBackPressedDispatcherOwner(s_2 composer) {
        composer.b0(-2068013981);
        x_2 onBackPressedDispatcherOwner = (x_2) composer.l(LocalOnBackPressedDispatcherOwner);
        composer.b0(1680121597);
        if (onBackPressedDispatcherOwner == null) {
            View view = (View) composer.l(AndroidCompositionLocals_androidKt.f);
            // Starts from the composition's View and applies the l_2 helpers with y_2.r and y_2.s;
            // the result is cast to x_2 and may still be null.
            onBackPressedDispatcherOwner = (x_2) l_2.q0(l_2.s0(l_2.r0(view, y_2.r), y_2.s));
        }
        composer.r(false);
        if (onBackPressedDispatcherOwner == null) {
            Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.b);
            // Walks down ContextWrapper layers until one implements x_2; a context that is not a
            // ContextWrapper ends the search with null, even if it implements x_2.
            while (true) {
                if (!(context instanceof ContextWrapper)) {
                    context = null;
                    break;
                }
                if (context instanceof x_2) {
                    break;
                }
                // For a wrapper around an Activity, the wrapper fails the x_2 test, its base
                // context is taken, and the loop tests that one next.
                context = ((ContextWrapper) context).getBaseContext();
            }
            onBackPressedDispatcherOwner = (x_2) context;
        }
        composer.r(false);
        return onBackPressedDispatcherOwner;
    }

}
