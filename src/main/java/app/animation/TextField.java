/*
 * Holds the eleven arguments for MovieUiKt.LabeledTextField and replays them when invoked,
 * returning s4.A_2.a. The first call argument is passed in the composer position, and the second
 * is unboxed but unused.
 */
package app.animation;

public final class TextField implements F4.e {
    public final /* synthetic */ String label;
    public final /* synthetic */ F4.c_2 onChange;
    public final /* synthetic */ String placeholder;
    public final /* synthetic */ S.o_2 modifier;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ int maxLines;
    public final /* synthetic */ int minLines;
    public final /* synthetic */ F4.a_2 onDone;
    public final /* synthetic */ float fontSize;
    public final /* synthetic */ int flags;
    public final /* synthetic */ int extra;

    public /* synthetic */ TextField(String str, F4.c_2 call, String str2, S.o_2 modifier2, boolean z, int i, int i2, F4.a_2 action, float f, int i3, int i4) {
        this.label = str;
        this.onChange = call;
        this.placeholder = str2;
        this.modifier = modifier2;
        this.enabled = z;
        this.maxLines = i;
        this.minLines = i2;
        this.onDone = action;
        this.fontSize = f;
        this.flags = i3;
        this.extra = i4;
    }

    @Override // F4.e
    public final Object i(Object obj, Object obj2) {
        G.s_2 composer = (G.s_2) obj;
        ((Integer) obj2).intValue();
        // flags has its low bit set before G.d_2.h0, while extra is forwarded unchanged as the
        // final argument.
        MovieUiKt.LabeledTextField(this.label, this.onChange, this.placeholder, this.modifier, this.enabled, this.maxLines, this.minLines, this.onDone, this.fontSize, composer, G.d_2.h0(this.flags | 1), this.extra);
        return s4.A_2.a;
    }
}
