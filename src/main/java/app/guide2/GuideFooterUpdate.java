/*
 * Two-argument callback that renders GuideComposables.GuideFooter with the time, count, width and
 * height captured at construction and the composer passed as its first argument. The stored
 * changed flags get bit 1 set and pass through G.d_2.h0; the integer second argument is unboxed
 * and otherwise ignored.
 */
package app.guide2;

public final class GuideFooterUpdate implements F4.e {

    public final long time;

    public final int count;

    public final float width;

    public final float height;

    public final int changed;

    public GuideFooterUpdate(long time, int count, float width, float height, int changed) {
        this.time = time;
        this.count = count;
        this.width = width;
        this.height = height;
        this.changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        G.s_2 composer = (G.s_2) obj;
        ((Integer) obj2).intValue();
        int updatedChanged = G.d_2.h0(this.changed | 1);
        long time = this.time;
        int count = this.count;
        float width = this.width;
        float height = this.height;
        GuideComposables.GuideFooter(time, count, width, height, composer, updatedChanged);
        return s4.A_2.a;
    }
}
