/*
 * Renders one of two settings screens: when called with two arguments, it passes the first one,
 * the captured container, the callback and the flags to a screen function. Kind 0 picks the
 * reminder screen, and any other kind picks the settings panel.
 */
package app.actions;

import app.panels.Numbers;
import app.settingsscreen.SettingsScreenKt;

public final class ComposableContent implements F4.e {
    public final F4.c_2 $callback;
    public final int $flags;
    public final int $kind;
    public final AppContainer $viewModel;

    public ComposableContent(AppContainer appContainer, F4.c_2 call, int i, int i2) {
        this.$kind = i2;
        this.$viewModel = appContainer;
        this.$callback = call;
        this.$flags = i;
    }

    @Override // F4.e
    public final Object i(Object p1, Object p2) {
        switch (this.$kind) {
            case 0:
                ((Integer) p2).intValue();
                // The lowest bit of the captured flags is always set before they are passed on;
                // for example, flags 6 become 7.
                SettingsScreenKt.RecordingReminder(this.$viewModel, this.$callback, (G.s_2) p1, G.d_2.h0(this.$flags | 1));
                return s4.A_2.a;
            default:
                ((Integer) p2).intValue();
                Numbers.SettingsPanel(this.$viewModel, this.$callback, (G.s_2) p1, G.d_2.h0(this.$flags | 1));
                return s4.A_2.a;
        }
    }
}
