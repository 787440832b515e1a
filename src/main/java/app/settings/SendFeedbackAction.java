/*
 * Wraps one call to SettingsKt.sendFeedback as a no-argument function, passing the captured scope,
 * message and error states, container and close callback. Both kind values take the same path. The
 * dialog builds kind 0 for the field's submit action and kind 1 for the send button.
 */
package app.settings;

import app.actions.AppContainer;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/** The feedback dialog's send step, as a function object. */
public final class SendFeedbackAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState messageState;
    public final MutableState errorState;
    public final AppContainer container;
    public final Function0 onClose;

    public SendFeedbackAction(CoroutineScope scope, MutableState messageState, MutableState errorState,
            AppContainer container, Function0 onClose, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.messageState = messageState;
        this.errorState = errorState;
        this.container = container;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke() {
        // Both branches make the identical sendFeedback call and then return Unit.
        switch (kind) {
            case 0:
                {
                    Function0 onClose = this.onClose;
                    SettingsKt.sendFeedback(scope, messageState, errorState, container, onClose);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function0 onClose = this.onClose;
                    SettingsKt.sendFeedback(scope, messageState, errorState, container, onClose);
                    return Unit.INSTANCE;
                }
        }
    }
}
