/*
 * Click handler: each call of b passes the stored index, the onSelect callback and both G.g0_2
 * states unchanged to GuideComposables.onItemClick, then returns s4.A_2.a; it keeps no other
 * state.
 */
package app.guide2;

public final class GuideAction implements F4.a_2 {

    public final int index;

    public final F4.c_2 onSelect;

    public final G.g0_2 firstState;

    public final G.g0_2 secondState;

    public GuideAction(int index, F4.c_2 onSelect, G.g0_2 firstState, G.g0_2 secondState) {
        this.index = index;
        this.onSelect = onSelect;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object b() {
        GuideComposables.onItemClick(this.index, this.onSelect, this.firstState, this.secondState);
        return s4.A_2.a;
    }
}
