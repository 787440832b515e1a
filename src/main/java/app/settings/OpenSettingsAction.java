package app.settings;

import android.content.Context;

import app.actions.AppContainer;
import app.search2.SettingsCopier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Applies one of the settings updates selected by {@link #kind}. */
public final class OpenSettingsAction implements Function0 {
    public final int kind;
    public final AppContainer container;
    public final Context context;

    public OpenSettingsAction(AppContainer container, Context context, int kind) {
        this.kind = kind;
        this.container = container;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // A fresh updater is built on every invoke. Kind 0 uses SettingsCopier(5), and kind 1 uses
        // SettingsTransform(3). Any other kind behaves like kind 2 and uses SettingsTransform(4).
        switch (kind) {
            case 0:
                {
                    SettingsCopier updater = new SettingsCopier(5);
                    SettingsKt.updateSettings(container, context, updater);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SettingsTransform updater = new SettingsTransform(3);
                    SettingsKt.updateSettings(container, context, updater);
                    return Unit.INSTANCE;
                }
            default:
                {
                    SettingsTransform updater = new SettingsTransform(4);
                    SettingsKt.updateSettings(container, context, updater);
                    return Unit.INSTANCE;
                }
        }
    }
}
