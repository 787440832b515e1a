/*
 * Two-argument callback that renders GuideComposables.GuideHeader with the time, scale, modifier
 * and onSelect captured at construction and the composer it receives first. The stored changed
 * flags get bit 1 set before passing through G.d_2.h0; the integer second argument is unboxed and
 * otherwise not used.
 */
package app.guide2;

public final class GuideHeaderUpdate implements F4.e {

    public final long time;

    public final float scale;

    public final S.o_2 modifier;

    public final F4.c_2 onSelect;

    public final int changed;

    public GuideHeaderUpdate(long time, float scale, S.o_2 modifier, F4.c_2 onSelect, int changed) {
        this.time = time;
        this.scale = scale;
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        G.s_2 composer = (G.s_2) obj;
        ((Integer) obj2).intValue();
        int updatedChanged = G.d_2.h0(this.changed | 1);
        long time = this.time;
        float scale = this.scale;
        S.o_2 modifier = this.modifier;
        F4.c_2 onSelect = this.onSelect;
        GuideComposables.GuideHeader(time, scale, modifier, onSelect, composer, updatedChanged);
        return s4.A_2.a;
    }
}
