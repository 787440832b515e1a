package app.settings;

import android.content.Context;

public final class DialogLauncher implements F4.c_2 {
    public final int kind;
    public final T3.AppContainer controller;
    public final Context context;

    public DialogLauncher(T3.AppContainer appContainer, Context context, int i) {
        this.kind = i;
        this.controller = appContainer;
        this.context = context;
    }

    @Override
    public final Object a(Object obj) {
        int kind = this.kind;
        // The argument must be an Integer. Null fails unboxing with NullPointerException, and
        // other types throw ClassCastException.
        int index = (Integer) obj;
        // Kind 0 builds the transform with 19, and every other kind uses 20.
        switch (kind) {
            case 0:
                SettingsKt.attachListener(this.controller, this.context, new T3.SettingsTransform(index, 19));
                return s4.A_2.a;
            default:
                SettingsKt.attachListener(this.controller, this.context, new T3.SettingsTransform(index, 20));
                return s4.A_2.a;
        }
    }
}
