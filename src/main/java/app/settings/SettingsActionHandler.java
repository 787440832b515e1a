/*
 * Callback that takes an Integer and turns it into a settings change on the shared AppContainer.
 * The type picks a transform code, and an app.actions.SettingsTransform is built from the value
 * and that code. Most types save through playerSettings.saveSettings, while types 7 and 8 go
 * through prefsStore.update. Types 0 to 13 map to code type + 4, and every other type, negative
 * ones included, falls to the default with code 18.
 */
package app.settings;

import app.actions.AppContainer;
import app.actions.SettingsTransform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsActionHandler implements Function1 {
    public final int type;
    public final AppContainer viewModel;

    public SettingsActionHandler(AppContainer appContainer, int i) {
        this.type = i;
        this.viewModel = appContainer;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Integer and unboxed. A value of another type throws
        // ClassCastException, and null throws NullPointerException, before any save.
        int intValue = (Integer) obj;
        switch (this.type) {
            case 0:
                AppContainer appContainer = this.viewModel;
                appContainer.playerSettings.saveSettings(new SettingsTransform(intValue, 4));
                return Unit.INSTANCE;
            case 1:
                AppContainer appContainer2 = this.viewModel;
                appContainer2.playerSettings.saveSettings(new SettingsTransform(intValue, 5));
                return Unit.INSTANCE;
            case 2:
                AppContainer appContainer3 = this.viewModel;
                appContainer3.playerSettings.saveSettings(new SettingsTransform(intValue, 6));
                return Unit.INSTANCE;
            case 3:
                AppContainer appContainer4 = this.viewModel;
                appContainer4.playerSettings.saveSettings(new SettingsTransform(intValue, 7));
                return Unit.INSTANCE;
            case 4:
                AppContainer appContainer5 = this.viewModel;
                appContainer5.playerSettings.saveSettings(new SettingsTransform(intValue, 8));
                return Unit.INSTANCE;
            case 5:
                AppContainer appContainer6 = this.viewModel;
                appContainer6.playerSettings.saveSettings(new SettingsTransform(intValue, 9));
                return Unit.INSTANCE;
            case 6:
                AppContainer appContainer7 = this.viewModel;
                appContainer7.playerSettings.saveSettings(new SettingsTransform(intValue, 10));
                return Unit.INSTANCE;
            case 7:
                AppContainer appContainer8 = this.viewModel;
                // Types 7 and 8 write through prefsStore rather than playerSettings; for example,
                // type 8 calls update with code 12.
                appContainer8.prefsStore.update(new SettingsTransform(intValue, 11));
                return Unit.INSTANCE;
            case 8:
                AppContainer appContainer9 = this.viewModel;
                appContainer9.prefsStore.update(new SettingsTransform(intValue, 12));
                return Unit.INSTANCE;
            case 9:
                AppContainer appContainer10 = this.viewModel;
                appContainer10.playerSettings.saveSettings(new SettingsTransform(intValue, 13));
                return Unit.INSTANCE;
            case 10:
                AppContainer appContainer11 = this.viewModel;
                appContainer11.playerSettings.saveSettings(new SettingsTransform(intValue, 14));
                return Unit.INSTANCE;
            case 11:
                AppContainer appContainer12 = this.viewModel;
                appContainer12.playerSettings.saveSettings(new SettingsTransform(intValue, 15));
                return Unit.INSTANCE;
            case 12:
                AppContainer appContainer13 = this.viewModel;
                appContainer13.playerSettings.saveSettings(new SettingsTransform(intValue, 16));
                return Unit.INSTANCE;
            case 13:
                AppContainer appContainer14 = this.viewModel;
                appContainer14.playerSettings.saveSettings(new SettingsTransform(intValue, 17));
                return Unit.INSTANCE;
            default:
                AppContainer appContainer15 = this.viewModel;
                // Reached for type 14, which the frame rate row passes, and for any type outside 0
                // to 13.
                appContainer15.playerSettings.saveSettings(new SettingsTransform(intValue, 18));
                return Unit.INSTANCE;
        }
    }
}
