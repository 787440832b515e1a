/*
 * Maps hardware keys for the guide. Media next or fast forward shifts the shown day forward by one
 * through GuideComposablesKt.shiftDay, and media previous or rewind shifts it back by one. D-pad
 * center calls onConfirm when one is set. Returning TRUE consumes the event, while FALSE lets
 * other handlers see it.
 */
package app.guide2;

import android.view.KeyEvent;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RecordingKeyHandler implements Function1 {
    public final Function0 onConfirm;
    public final long time;
    public final Function1 onTimeChange;
    public final MutableState offsetState;
    public final MutableState selectionState;

    public RecordingKeyHandler(Function0 onConfirm, long time, Function1 onTimeChange, MutableState offsetState,
            MutableState selectionState) {
        this.onConfirm = onConfirm;
        this.time = time;
        this.onTimeChange = onTimeChange;
        this.offsetState = offsetState;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object input) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) input).getNativeKeyEvent();
        Boolean handled;
        switch (event.getKeyCode()) {
            // Media next / fast forward
            case KeyEvent.KEYCODE_MEDIA_NEXT:
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                // The shift runs only on ACTION_DOWN, but the key-up is consumed as well. Android
                // repeats ACTION_DOWN while a key is held, so holding the key steps through
                // several days.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    MutableState selectionState = this.selectionState;
                    // Passes the current time, callback and both states, with +1 as the day
                    // direction.
                    GuideComposablesKt.shiftDay(time, onTimeChange, offsetState, selectionState, 1);
                }
                handled = Boolean.TRUE;
                break;
            // Media previous / rewind
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    MutableState selectionState = this.selectionState;
                    GuideComposablesKt.shiftDay(time, onTimeChange, offsetState, selectionState, -1);
                }
                handled = Boolean.TRUE;
                break;
            default:
                {
                    Function0 onConfirm = this.onConfirm;
                    // With no onConfirm, a center press is not consumed and falls through to
                    // FALSE.
                    if (onConfirm != null
                            && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
                        // Fires on ACTION_UP, so a held key confirms once on release even though
                        // ACTION_DOWN repeats.
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            onConfirm.invoke();
                        }
                        handled = Boolean.TRUE;
                        break;
                    }
                    handled = Boolean.FALSE;
                    break;
                }
        }
        return handled;
    }
}
