/*
 * Turns Compose key events into back navigation: each instance reads the native Android KeyEvent
 * and calls onBack when the key is released, and mode decides whether every key or only the back
 * key is consumed.
 */
package app.episodes.ui;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KeyHandler implements Function1<Object, Object> {
    /**
     * 0 consumes every key; 1 and any other value consume only KEYCODE_BACK.
     */
    public final int mode;
    public final Function0 onBack;

    public KeyHandler(Function0 onBack, int mode) {
        this.mode = mode;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                {
                    KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                    Intrinsics.checkNotNullParameter(event, "e");
                    // Mode 0 returns true for both press and release of every key, so no key
                    // reaches other handlers; onBack still fires only on ACTION_UP, once per
                    // press.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        this.onBack.invoke();
                    }
                    return Boolean.TRUE;
                }
            case 1:
                {
                    KeyEvent event2 = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                    Intrinsics.checkNotNullParameter(event2, "e");
                    Boolean handled;
                    // Mode 1 claims only the back key. Other keys return false and
                    // keep propagating.
                    if (event2.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                        handled = Boolean.FALSE;
                    } else {
                        // The back key's ACTION_DOWN also returns true and is consumed; only the
                        // following ACTION_UP triggers onBack.
                        if (event2.getAction() == KeyEvent.ACTION_UP) {
                            this.onBack.invoke();
                        }
                        handled = Boolean.TRUE;
                    }
                    return handled;
                }
            default:
                {
                    // Any mode other than 0 or 1 lands here and behaves exactly like mode 1.
                    KeyEvent event3 = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                    Intrinsics.checkNotNullParameter(event3, "e");
                    boolean handled;
                    if (event3.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        int keyEventType = event3.getAction();
                        handled = true;
                        if (keyEventType == KeyEvent.ACTION_UP) {
                            this.onBack.invoke();
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
        }
    }
}
