package app.guide2;

import android.view.KeyEvent;
import events.KeyEventTypes;
import functions.Action;
import functions.Call;
import input.KeyEvents;
import input.KeyInput;
import input.Keys;
import runtime.MutableState;

/**
 * Remote key handling: media skip keys step the selection by one either way, and the confirm key
 * runs onConfirm.
 */
public final class RecordingKeyHandler implements Call {
    public final Action onConfirm;
    public final long time;
    public final Call onTimeChange;
    public final MutableState offsetState;
    public final MutableState selectionState;

    public RecordingKeyHandler(Action onConfirm, long time, Call onTimeChange, MutableState offsetState,
            MutableState selectionState) {
        this.onConfirm = onConfirm;
        this.time = time;
        this.onTimeChange = onTimeChange;
        this.offsetState = offsetState;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object input) {
        KeyEvent event = ((KeyInput) input).nativeEvent;
        Boolean handled;
        switch (event.getKeyCode()) {
            // Media next / fast forward
            case 87:
            case 90:
                // The step runs for one event type only, yet every event of these keys returns
                // TRUE, so the other type is consumed as well.
                if (KeyEventTypes.matches(KeyEvents.type(event), 2)) {
                    MutableState selectionState = this.selectionState;
                    GuideScreen.stepSelection(time, onTimeChange, offsetState, selectionState, 1);
                }
                handled = Boolean.TRUE;
                break;
            // Media previous / rewind
            case 88:
            case 89:
                if (KeyEventTypes.matches(KeyEvents.type(event), 2)) {
                    MutableState selectionState = this.selectionState;
                    GuideScreen.stepSelection(time, onTimeChange, offsetState, selectionState, -1);
                }
                handled = Boolean.TRUE;
                break;
            default:
                {
                    Action onConfirm = this.onConfirm;
                    // With no onConfirm, the confirm key falls through unhandled. Confirm acts on
                    // type 1, not the type 2 used for stepping.
                    if (onConfirm != null
                            && Keys.equal(android.support.v4.media.session.b_2.b(event.getKeyCode()), Keys.confirm)) {
                        if (KeyEventTypes.matches(KeyEvents.type(event), 1)) {
                            onConfirm.invoke();
                        }
                        handled = Boolean.TRUE;
                        break;
                    }
                    // Other keys return FALSE so they can reach other handlers.
                    handled = Boolean.FALSE;
                    break;
                }
        }
        return handled;
    }
}
