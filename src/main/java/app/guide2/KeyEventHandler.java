/*
 * FALSE_HANDLER and KEY_HANDLER are shared instances. a picks its branch from kind, and any kind
 * other than 0 takes the key branch. That branch reads the static CursorHelper.pendingAction,
 * which ResetActionCallback mode 1 sets or clears.
 */
package app.guide2;

import android.view.KeyEvent;

import app.input.CursorHelper;

/**
 * Key event callbacks: kind 0 never consumes the event, kind 1 runs the pending cursor action
 * when the matching key goes down.
 */
public final class KeyEventHandler implements F4.c_2 {

    public static final KeyEventHandler FALSE_HANDLER = new KeyEventHandler(0);
    public static final KeyEventHandler KEY_HANDLER = new KeyEventHandler(1);

    public final int kind;

    public KeyEventHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a(Object p0) {
        switch (kind) {
            case 0 -> {
                i0.b_2 it = (i0.b_2) p0;
                G4.k_2.f(it.a, "it");
                return Boolean.FALSE;
            }
            default -> {
                KeyEvent it = ((i0.b_2) p0).a;
                G4.k_2.f(it, "e");
                boolean handled;
                // Both tests must pass. When they do, the event is reported handled even if no
                // action is pending, so the key is still consumed.
                if (a.a_2.C(i0.c_2.g0(it), 2) && i0.a_2.a(android.support.v4.media.session.b_2.b(it.getKeyCode()), i0.a_2.k)) {
                    // The action is read once into a local, so the null check and the call use the
                    // same value.
                    F4.a_2 action = CursorHelper.pendingAction;
                    if (action != null) {
                        action.b();
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                return Boolean.valueOf(handled);
            }
        }
    }
}
