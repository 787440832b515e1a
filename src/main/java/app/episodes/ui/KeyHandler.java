package app.episodes.ui;

import android.view.KeyEvent;

/**
 * Key handler whose mode decides which keys it claims. onBack is called only when the event type
 * compares equal to 1.
 */
public final class KeyHandler implements F4.c_2 {
    public final int mode;
    public final F4.a_2 onBack;

    public KeyHandler(F4.a_2 onBack, int mode) {
        this.mode = mode;
        this.onBack = onBack;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.mode) {
            case 0:
                {
                    KeyEvent event = ((i0.b_2) obj).a;
                    G4.k_2.f(event, "e");
                    if (a.a_2.C(i0.c_2.g0(event), 1)) {
                        this.onBack.b();
                    }
                    // Mode 0 returns true for every key, so no key event passes beyond this
                    // handler.
                    return Boolean.TRUE;
                }
            case 1:
                {
                    KeyEvent event2 = ((i0.b_2) obj).a;
                    G4.k_2.f(event2, "e");
                    Boolean handled;
                    // Mode 1 claims only the key matching i0.a_2.b. Other keys return false and
                    // keep propagating.
                    if (!i0.a_2.a(android.support.v4.media.session.b_2.b(event2.getKeyCode()), i0.a_2.b)) {
                        handled = Boolean.FALSE;
                    } else {
                        if (a.a_2.C(i0.c_2.g0(event2), 1)) {
                            this.onBack.b();
                        }
                        handled = Boolean.TRUE;
                    }
                    return handled;
                }
            default:
                {
                    KeyEvent event3 = ((i0.b_2) obj).a;
                    G4.k_2.f(event3, "e");
                    boolean handled;
                    // Same rule as mode 1, returning a primitive that is boxed on return.
                    if (i0.a_2.a(android.support.v4.media.session.b_2.b(event3.getKeyCode()), i0.a_2.b)) {
                        int keyEventType = i0.c_2.g0(event3);
                        handled = true;
                        if (a.a_2.C(keyEventType, 1)) {
                            this.onBack.b();
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
        }
    }
}
