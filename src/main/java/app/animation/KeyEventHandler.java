/*
 * Each instance plays one role chosen by kind, with state cast to what that role needs: a focus
 * target for kind 0, an F4.c_2 callback for kind 1, and a k0.v_2 for the rest. The two key roles
 * return a Boolean telling whether the event was consumed, and the flag role returns s4.A_2.a.
 */
package app.animation;

import android.view.KeyEvent;

public final class KeyEventHandler implements F4.c_2 {
    public final int kind;
    public Object state;

    /**
     * Sets kind 2 with state left null, so a() takes the default branch and stores nothing until
     * the public state field is assigned.
     */
    public KeyEventHandler() {
        kind = 2;
    }

    public KeyEventHandler(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    // Kind 0 moves focus, kind 1 reports a step of -1 or 1, any other kind stores a flag.
    @Override
    public final Object a(Object event) {
        switch (this.kind) {
            case 0:
                {
                    KeyEvent keyEvent = ((i0.b_2) event).a;
                    G4.k_2.f(keyEvent, "e");
                    Boolean handled;
                    // Only events passing the type check against 2 are handled; all others return
                    // false at once.
                    if (!a.a_2.C(i0.c_2.g0(keyEvent), 2)) {
                        handled = Boolean.FALSE;
                    } else {
                        long key = android.support.v4.media.session.b_2.b(keyEvent.getKeyCode());
                        boolean firstKeyPressed = i0.a_2.a(key, i0.a_2.d);
                        X.h_2 focusTarget = (X.h_2) this.state;
                        // Key i0.a_2.d calls d(6) on the target and key i0.a_2.c calls d(5),
                        // returning what that call reports; any other key gives false.
                        handled = firstKeyPressed ? ((X.k_2) focusTarget).d(6) : i0.a_2.a(key, i0.a_2.c) ? ((X.k_2) focusTarget).d(5) : false;
                    }
                    return handled;
                }
            case 1:
                {
                    KeyEvent keyEvent = ((i0.b_2) event).a;
                    G4.k_2.f(keyEvent, "e");
                    F4.c_2 onStep = (F4.c_2) this.state;
                    Boolean handled;
                    // A null onStep, or an event failing the type check, gives false without
                    // calling anything.
                    if (onStep != null && a.a_2.C(i0.c_2.g0(keyEvent), 2)) {
                        long key = android.support.v4.media.session.b_2.b(keyEvent.getKeyCode());
                        boolean previousPressed = i0.a_2.a(key, i0.a_2.e);
                        boolean consumed = true;
                        if (previousPressed) {
                            onStep.a(-1);
                        } else if (i0.a_2.a(key, i0.a_2.f)) {
                            onStep.a(1);
                        } else {
                            consumed = false;
                        }
                        handled = consumed;
                    } else {
                        handled = Boolean.FALSE;
                    }
                    return handled;
                }
            default:
                {
                    // Unboxing throws NullPointerException when the event is null, even if target
                    // is null.
                    boolean value = (Boolean) event;
                    k0.v_2 target = (k0.v_2) this.state;
                    if (target != null) {
                        target.d = value;
                    }
                    return s4.A_2.a;
                }
        }
    }
}
