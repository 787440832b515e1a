/*
 * Handles D-pad keys for a list. On key-down, UP calls onSelect(1) when allowUp is set, and DOWN
 * calls onSelect(-1) when allowDown is set. The handler returns true only when one of these calls
 * was made. Key-up events, other keys and disallowed directions return false, so the event is not
 * consumed.
 */
package app.guide2;

import android.view.KeyEvent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KeyNavigationHandler implements Function1 {
    public final boolean allowUp;
    public final Function1 onSelect;
    public final boolean allowDown;

    public KeyNavigationHandler(boolean allowUp, Function1 onSelect, boolean allowDown) {
        this.allowUp = allowUp;
        this.onSelect = onSelect;
        this.allowDown = allowDown;
    }

    @Override
    public final Object invoke(Object arg) {
        KeyEvent e = ((androidx.compose.ui.input.key.KeyEvent) arg).getNativeKeyEvent();
        Intrinsics.checkNotNullParameter(e, "e");
        Boolean handled;
        // Only key-down events are handled
        if (e.getAction() != KeyEvent.ACTION_DOWN) {
            handled = Boolean.FALSE;
        } else {
            boolean isUp = e.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP;
            // Starts true and is reset to false when neither direction applies, so a disallowed UP
            // is reported as not handled.
            boolean z = true;
            if (isUp && this.allowUp) {
                this.onSelect.invoke(1);
            } else if (e.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && this.allowDown) {
                this.onSelect.invoke(-1);
            } else {
                z = false;
            }
            handled = z;
        }
        return handled;
    }
}
