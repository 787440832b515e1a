/*
 * Click callback that updates stored secrets and two UI states chosen by type: 0 signs out of the
 * TorriVel account and any other value saves the parental PIN. The two MutableState fields hold
 * different kinds of values in each case, so a caller must pass states that match the type it
 * uses.
 */
package app.settings;

import app.actions.AppContainer;
import app.security.SecureStore;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsResetAction implements Function0 {
    public final int type;
    public final MutableState messageState;
    public final MutableState pinState;
    public final AppContainer viewModel;

    public SettingsResetAction(AppContainer appContainer, MutableState mutableState, MutableState mutableState2, int i) {
        this.type = i;
        this.viewModel = appContainer;
        this.pinState = mutableState;
        this.messageState = mutableState2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.messageState;
        MutableState mutableState2 = this.pinState;
        AppContainer appContainer = this.viewModel;
        switch (this.type) {
            case 0:
                // Storing null removes the TorriVel token, and the row then shows "Se
                // connecter".
                appContainer.securePrefs.putString("torrivel_token", null);
                // For type 0, pinState holds a Boolean and is set to false, while messageState
                // gets the sign-out text.
                mutableState2.setValue(Boolean.FALSE);
                mutableState.setValue("Déconnecté.");
                return unit;
            default:
                SecureStore securePrefs = appContainer.securePrefs;
                List list = SettingsKt.presetIntervals;
                String str = (String) mutableState2.getValue();
                // Here pinState holds the entered text. A PIN under four characters is stored as
                // null, so "12" clears the saved PIN while "1234" is saved as typed.
                if (str.length() < 4) {
                    str = null;
                }
                securePrefs.putString("parental_pin", str);
                // After saving, the entry is emptied and messageState, a Boolean in this case, is
                // set to false.
                mutableState2.setValue("");
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
