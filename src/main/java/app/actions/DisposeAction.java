/*
 * Runs one teardown step when a() is called, and kind chooses the step. Each case casts target and
 * argument to the types it expects, so a mismatched pair raises ClassCastException. Kinds 0 to 8
 * have cases, and any other kind takes the default loop. Several cases remove or unregister
 * argument from a collection or registry held by target.
 */
package app.actions;

import G.g1_2;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import app.home.HomeScreenListener;

import java.util.List;

import n.i0_2;

/**
 * Cleanup run when a disposable effect leaves the composition; kind selects the action.
 */
public final class DisposeAction implements G.M_2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DisposeAction(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void a() {
        switch (kind) {
            case 0: {
                y2.D_2 controller = (y2.D_2) target;
                A1.F listener = (A1.F) argument;
                G4.k_2.f(listener, "listener");
                controller.q.remove(listener);
                break;
            }
            case 1: {
                // The player is cast to x1.C_2, and V receives the listener before U is called.
                HomeScreenListener listener = (HomeScreenListener) argument;
                ExoPlayer player = (ExoPlayer) target;
                ((x1.C_2) player).V(listener);
                ((x1.C_2) player).U();
                break;
            }
            case 2:
                ((i0_2) target).j.remove((i0_2) argument);
                break;
            case 3: {
                i0_2 sync = (i0_2) target;
                // The config is read from the state at dispose time; if it or its p is null,
                // nothing is removed.
                n.b0_2 config = (n.b0_2) ((n.c0_2) argument).b.getValue();
                if (config != null) {
                    n.f0_2 p = config.p;
                    if (p != null) {
                        sync.i.remove(p);
                    }
                }
                break;
            }
            case 4: {
                Context appContext = (Context) target;
                // Unregistration goes through the application context rather than the given
                // context, so the callbacks are removed from the application's registry.
                appContext.getApplicationContext().unregisterComponentCallbacks((r0.O_2) argument);
                break;
            }
            case 5: {
                Context appContext2 = (Context) target;
                appContext2.getApplicationContext().unregisterComponentCallbacks((r0.Q_2) argument);
                break;
            }
            // Unlike the other cases, this one adds argument to the target's c collection.
            case 6:
                ((w.Q_2) target).c.add(argument);
                break;
            case 7: {
                G.g0_2 state = (G.g0_2) target;
                s.k_2 current = (s.k_2) state.getValue();
                // The state is cleared only when it held a value. If block is null, the callback
                // is built but never passed on.
                if (current != null) {
                    s.j_2 callback = new s.j_2(current);
                    s.i_2 block = (s.i_2) argument;
                    if (block != null) {
                        block.b(callback);
                    }
                    state.setValue(null);
                }
                break;
            }
            case 8:
                ((y2.k_2) target).w.n((androidx.lifecycle.r) argument);
                break;
            default:
                // Each entry of the list currently held by target is passed, in list order, to
                // argument.b().b.
                for (y2.k_2 entry : (List<y2.k_2>) ((g1_2) target).getValue()) {
                    ((z2.i_2) argument).b().b(entry);
                }
                break;
        }
    }
}
