/*
 * Holds the arguments for one of two UI calls and replays them when invoked with two arguments.
 * Kind 0 forwards to MovieUiKt.PosterImage and kind 1 forwards to PlayerScreens.ProgramInfoCard.
 * The constructor used fixes kind, so the order of the arguments at construction selects the
 * target. Each call passes $changed with its low bit set and returns s4.A_2.a.
 */
package app.animation;

import app.ui.PlayerScreens;

public final class ActionDialog implements F4.e {
    public final /* synthetic */ int kind;
    public final /* synthetic */ String label;
    public final /* synthetic */ F4.a_2 onDone;
    public final /* synthetic */ int $changed;
    public final /* synthetic */ S.o_2 style;

    public /* synthetic */ ActionDialog(String str, S.o_2 modifier2, F4.a_2 action, int i) {
        this.kind = 0;
        this.label = str;
        this.style = modifier2;
        this.onDone = action;
        this.$changed = i;
    }

    public /* synthetic */ ActionDialog(F4.a_2 action, String str, S.o_2 modifier2, int i) {
        this.kind = 1;
        this.onDone = action;
        this.label = str;
        this.style = modifier2;
        this.$changed = i;
    }

    @Override // F4.e
    public final Object i(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                G.s_2 composer = (G.s_2) obj;
                ((Integer) obj2).intValue();
                MovieUiKt.PosterImage(G.d_2.h0(this.$changed | 1), this.onDone, composer, this.style, this.label);
                return s4.A_2.a;
            default:
                G.s_2 composer2 = (G.s_2) obj;
                ((Integer) obj2).intValue();
                PlayerScreens.ProgramInfoCard(G.d_2.h0(this.$changed | 1), this.onDone, composer2, this.style, this.label);
                return s4.A_2.a;
        }
    }
}
