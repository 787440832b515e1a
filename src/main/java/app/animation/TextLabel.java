/*
 * Replays a call to MovieUiKt.AgeRatingBadge with the stored text, size and flags, passing flags
 * with its low bit set. Both kind branches make the same call, so kind does not change what
 * happens.
 */
package app.animation;

public final class TextLabel implements F4.e {
    public final /* synthetic */ float size;
    public final /* synthetic */ int kind;
    public final /* synthetic */ String text;
    public final /* synthetic */ int flags;

    /**
     * The third parameter becomes flags and the fourth becomes kind, unlike the field order.
     */
    public /* synthetic */ TextLabel(String str, float f, int i, int i2) {
        this.kind = i2;
        this.text = str;
        this.size = f;
        this.flags = i;
    }

    @Override // F4.e
    public final Object i(Object obj, Object obj2) {
        G.s_2 composer = (G.s_2) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                MovieUiKt.AgeRatingBadge(this.text, this.size, composer, G.d_2.h0(this.flags | 1));
                return s4.A_2.a;
            default:
                MovieUiKt.AgeRatingBadge(this.text, this.size, composer, G.d_2.h0(this.flags | 1));
                return s4.A_2.a;
        }
    }
}
