package app.guide2;

import android.view.KeyEvent;
import F4.Call;
import app.ui.util.BinaryDecoder;
import app.ui.util.KeyCodes;
import app.ui.util.KeyEventWrapper;
import common.IntChecks;
import G4.Intrinsics;

/**
 * Turns up and down keys into a step of 1 or -1 for onSelect. It returns whether the event was
 * used.
 */
public final class KeyNavigationHandler implements Call {
    public final boolean allowUp;
    public final Call onSelect;
    public final boolean allowDown;

    public KeyNavigationHandler(boolean allowUp, Call onSelect, boolean allowDown) {
        this.allowUp = allowUp;
        this.onSelect = onSelect;
        this.allowDown = allowDown;
    }

    @Override
    public final Object invoke(Object arg) {
        KeyEvent e = ((KeyEventWrapper) arg).nativeEvent;
        Intrinsics.f(e, "e");
        Boolean handled;
        // Only key-down events are handled
        if (!IntChecks.isEqual(BinaryDecoder.getKeyEventType(e), 2)) {
            handled = Boolean.FALSE;
        } else {
            // An up key while allowUp is false, a down key while allowDown is false, and any other
            // key are all reported as not handled, and onSelect is not called.
            boolean isUp = KeyCodes.matches(android.support.v4.media.session.b_2.b(e.getKeyCode()), KeyCodes.KEY_UP);
            boolean z = true;
            if (isUp && this.allowUp) {
                this.onSelect.invoke(1);
            } else if (KeyCodes.matches(android.support.v4.media.session.b_2.b(e.getKeyCode()), KeyCodes.KEY_DOWN) && this.allowDown) {
                this.onSelect.invoke(-1);
            } else {
                z = false;
            }
            handled = z;
        }
        return handled;
    }
}
