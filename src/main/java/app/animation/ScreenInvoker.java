/*
 * Holds every argument of a Colors.posterCard call so the card can be composed again later. When
 * invoked with a Composer, it calls posterCard with the stored values, that composer and the
 * stored changed value. Before the call, changed has bit 1 set and is passed through G.d_2.h0.
 * Both mode branches make the same call, so the mode does not change what happens.
 */
package app.animation;

import F4.Function0;
import F4.Function1;
import F4.Function2;
import G.Composer;
import S.Modifier;
import X.FocusRequester;
import s4.Unit;

public final class ScreenInvoker implements Function2 {
    public final int mode;
    public final PosterItem item;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Function0 onLongClick;
    public final boolean focused;
    public final Function0 onFocus;
    public final FocusRequester focusRequester;
    public final Function1 onFocusChange;
    public final Function0 onMenu;
    /**
     * changed and defaults are forwarded to posterCard. Only changed is modified, by OR-ing in 1
     * before G.d_2.h0, while defaults passes unchanged.
     */
    public final int changed;
    public final int defaults;

    public ScreenInvoker(PosterItem item, Function0 onClick, Modifier modifier, Function0 onLongClick, boolean focused, Function0 onFocus, FocusRequester focusRequester, Function1 onFocusChange, Function0 onMenu, int changed, int defaults, int mode) {
        this.mode = mode;
        this.item = item;
        this.onClick = onClick;
        this.modifier = modifier;
        this.onLongClick = onLongClick;
        this.focused = focused;
        this.onFocus = onFocus;
        this.focusRequester = focusRequester;
        this.onFocusChange = onFocusChange;
        this.onMenu = onMenu;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // F4.Function2
    public final Object i(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updated = G.d_2.h0(this.changed | 1);
                Colors.posterCard(item, onClick, modifier, onLongClick, focused, onFocus, focusRequester, onFocusChange, onMenu, composer, updated, defaults);
                return Unit.a;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updated2 = G.d_2.h0(this.changed | 1);
                Colors.posterCard(item, onClick, modifier, onLongClick, focused, onFocus, focusRequester, onFocusChange, onMenu, composer2, updated2, defaults);
                return Unit.a;
            }
        }
    }
}
