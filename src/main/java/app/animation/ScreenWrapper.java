/*
 * Composes one text element again from a stored text, modifier and changed value, together with
 * the supplied Composer. Mode 0 calls Colors.sectionTitle and any other mode calls
 * TextLabels.label. In both cases the changed value is OR-ed with 1 and passed through G.d_2.h0.
 */
package app.animation;

import F4.Function2;
import G.Composer;
import S.Modifier;
import common.TextLabels;
import s4.Unit;

public final class ScreenWrapper implements Function2 {
    public final int mode;
    public final String h;
    public final Modifier f;
    public final int g;

    public ScreenWrapper(String text, Modifier modifier, int changed, int mode) {
        this.mode = mode;
        this.h = text;
        this.f = modifier;
        this.g = changed;
    }

    @Override // F4.Function2
    public final Object i(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (mode) {
            case 0:
                Colors.sectionTitle(this.h, this.f, composer, G.d_2.h0(this.g | 1));
                return Unit.a;
            default:
                TextLabels.label(this.h, this.f, composer, G.d_2.h0(this.g | 1));
                return Unit.a;
        }
    }
}
