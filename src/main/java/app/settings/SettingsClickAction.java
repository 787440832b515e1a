package app.settings;

import app.actions.AppContainer;
import app.search2.SettingsCopier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handlers for player settings. Types 0 to 4 apply SettingsCopier codes 25 to 29 (type 4 →
 * 29).
 */
public final class SettingsClickAction implements Function0 {
    public final int type;
    public final AppContainer viewModel;

    public SettingsClickAction(AppContainer appContainer, int i) {
        this.type = i;
        this.viewModel = appContainer;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                AppContainer appContainer = this.viewModel;
                appContainer.playerSettings.update(new SettingsCopier(25));
                return Unit.INSTANCE;
            case 1:
                AppContainer appContainer2 = this.viewModel;
                appContainer2.playerSettings.update(new SettingsCopier(26));
                return Unit.INSTANCE;
            case 2:
                AppContainer appContainer3 = this.viewModel;
                appContainer3.playerSettings.update(new SettingsCopier(27));
                return Unit.INSTANCE;
            case 3:
                AppContainer appContainer4 = this.viewModel;
                appContainer4.playerSettings.update(new SettingsCopier(28));
                return Unit.INSTANCE;
            case 4:
                AppContainer appContainer5 = this.viewModel;
                appContainer5.playerSettings.update(new SettingsCopier(29));
                return Unit.INSTANCE;
            case 5:
                // Type 5 advances the frame rate to the next FrameRateMode, wrapping at the end.
                AppContainer appContainer6 = this.viewModel;
                appContainer6.playerSettings.update(new SettingsTransform(0));
                return Unit.INSTANCE;
            // Any type from 6 up ends here, so an out-of-range type never throws.
            default:
                AppContainer appContainer7 = this.viewModel;
                R4.C_2.y(appContainer7.scope, null, null, new UpdateInfoPublisher(appContainer7, null), 3);
                return Unit.INSTANCE;
        }
    }
}
