/*
 * Forwards a two-argument call to a whole screen: variant 0 goes to HomeScreenKt.HomeScreen and
 * variant 1 to Numbers.PlayerScreen. Each constructor takes its arguments in the same order the
 * matching screen function expects, and the shared fields hold different types per variant.
 * changed gets bit 0 set before G.d_2.h0 runs.
 */
package app.home;

import app.actions.AppContainer;
import app.catalog2.PlayRequest;
import app.player2.PlayerController;
import app.screens.Numbers;

public final class ScreenContent implements F4.e {
    public final int variant;
    /**
     * host, primary and secondary are cast per variant: in variant 1 they are an AppContainer,
     * PlayRequest and PlayerController, and in variant 0 a CatalogController and two F4.a_2
     * values.
     */
    public final Object host;
    public final Object primary;
    public final Object secondary;
    public final F4.a_2 action;
    public final F4.c_2 onSelect;
    public final F4.e content;
    public final F4.a_2 onOpen;
    public final F4.c_2 onChange;
    public final F4.a_2 onClose;
    public final int changed;

    public ScreenContent(AppContainer appContainer, PlayRequest playRequest, PlayerController playerController, F4.a_2 action, F4.c_2 onSelect, F4.e content, F4.a_2 onOpen, F4.c_2 onChange, F4.a_2 onClose, int changed) {
        this.variant = 1;
        this.host = appContainer;
        this.primary = playRequest;
        this.secondary = playerController;
        this.action = action;
        this.onSelect = onSelect;
        this.content = content;
        this.onOpen = onOpen;
        this.onChange = onChange;
        this.onClose = onClose;
        this.changed = changed;
    }

    /**
     * Sets variant 0; primary and secondary here are F4.a_2 actions, passed last to HomeScreen
     * after onClose.
     */
    public ScreenContent(CatalogController catalogController, F4.e content, F4.c_2 onSelect, F4.c_2 onChange, F4.a_2 action, F4.a_2 onOpen, F4.a_2 onClose, F4.a_2 primary, F4.a_2 secondary, int changed) {
        this.variant = 0;
        this.host = catalogController;
        this.content = content;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.action = action;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.primary = primary;
        this.secondary = secondary;
        this.changed = changed;
    }

    @Override
    public final Object i(Object object, Object object2) {
        switch (variant) {
            case 0:
                {
                    G.s_2 composer = (G.s_2) object;
                    ((Integer) object2).intValue();
                    // changed | 1 sets bit 0, so a stored 4 reaches G.d_2.h0 as 5.
                    int updatedChanged = G.d_2.h0(changed | 1);
                    HomeScreenKt.HomeScreen((CatalogController) host, content, onSelect, onChange, action, onOpen, onClose, (F4.a_2) primary, (F4.a_2) secondary, composer, updatedChanged);
                    return s4.A_2.a;
                }
            default:
                {
                    G.s_2 composer = (G.s_2) object;
                    ((Integer) object2).intValue();
                    int updatedChanged = G.d_2.h0(changed | 1);
                    Numbers.PlayerScreen((AppContainer) host, (PlayRequest) primary, (PlayerController) secondary, action, onSelect, content, onOpen, onChange, onClose, composer, updatedChanged);
                    return s4.A_2.a;
                }
        }
    }
}
