/*
 * Click callback with no argument that applies a fixed settings change, chosen by type, to the
 * shared AppContainer. Types 0 to 4 save player settings through SettingsCopier(type + 25), and
 * type 5 saves through SettingsTransform type 0. Every other type starts a background job instead
 * of saving.
 */
package app.settings;

import app.actions.AppContainer;
import app.search2.SettingsCopier;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
                // Type 0 uses SettingsCopier(25), and each following case adds one, up to 29 for
                // type 4, which is the engine row's click.
                appContainer.playerSettings.saveSettings(new SettingsCopier(25));
                return Unit.INSTANCE;
            case 1:
                AppContainer appContainer2 = this.viewModel;
                appContainer2.playerSettings.saveSettings(new SettingsCopier(26));
                return Unit.INSTANCE;
            case 2:
                AppContainer appContainer3 = this.viewModel;
                appContainer3.playerSettings.saveSettings(new SettingsCopier(27));
                return Unit.INSTANCE;
            case 3:
                AppContainer appContainer4 = this.viewModel;
                appContainer4.playerSettings.saveSettings(new SettingsCopier(28));
                return Unit.INSTANCE;
            case 4:
                AppContainer appContainer5 = this.viewModel;
                appContainer5.playerSettings.saveSettings(new SettingsCopier(29));
                return Unit.INSTANCE;
            case 5:
                AppContainer appContainer6 = this.viewModel;
                // This is app.settings.SettingsTransform, not the app.actions one: type 0 advances
                // frameRate by one FrameRateMode and wraps at the end.
                appContainer6.playerSettings.saveSettings(new SettingsTransform(0));
                return Unit.INSTANCE;
            default:
                AppContainer appContainer7 = this.viewModel;
                // Re-checks the licence, whose reply carries the update notice.
                BuildersKt.launch(appContainer7.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new SafeCallJob(appContainer7).run(continuation));
                // launch returns once the job is started on appContainer.scope, so Unit comes back
                // without waiting for SafeCallJob to finish.
                return Unit.INSTANCE;
        }
    }
}
