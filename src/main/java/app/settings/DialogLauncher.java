/*
 * Turns an int index into a settings update: invoke passes the stored container and context to
 * SettingsKt.updateSettings with a SettingsTransform built from the index and a code chosen by
 * kind.
 */
package app.settings;

import android.content.Context;

import app.actions.AppContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogLauncher implements Function1 {
    public final int kind;
    public final AppContainer controller;
    public final Context context;

    public DialogLauncher(AppContainer appContainer, Context context, int i) {
        this.kind = i;
        this.controller = appContainer;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // A null argument throws NullPointerException on unboxing, and a non-Integer throws
        // ClassCastException.
        int index = (Integer) obj;
        // Kind 0 uses code 19; every other kind, such as 1, uses 20.
        switch (kind) {
            case 0:
                SettingsKt.updateSettings(this.controller, this.context, new app.actions.SettingsTransform(index, 19));
                return Unit.INSTANCE;
            default:
                SettingsKt.updateSettings(this.controller, this.context, new app.actions.SettingsTransform(index, 20));
                return Unit.INSTANCE;
        }
    }
}
