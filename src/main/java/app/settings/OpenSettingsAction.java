package app.settings;

import android.content.Context;

import app.actions.AppContainer;
import app.prefs.PrefsUpdater;

import base.Unit;

import functions.Action;

/** Applies one of the settings updates selected by {@link #kind}. */
public final class OpenSettingsAction implements Action {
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
        // A fresh updater is built on every invoke. Kind 0 uses PrefsUpdater(5), and kind 1 uses
        // SettingsUpdater(3). Any other kind behaves like kind 2 and uses SettingsUpdater(4).
        switch (kind) {
            case 0:
                {
                    PrefsUpdater updater = new PrefsUpdater(5);
                    SettingsKt.updateSettings(container, context, updater);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SettingsUpdater updater = new SettingsUpdater(3);
                    SettingsKt.updateSettings(container, context, updater);
                    return Unit.INSTANCE;
                }
            default:
                {
                    SettingsUpdater updater = new SettingsUpdater(4);
                    SettingsKt.updateSettings(container, context, updater);
                    return Unit.INSTANCE;
                }
        }
    }
}
