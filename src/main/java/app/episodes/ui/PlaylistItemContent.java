/*
 * Supplies three item renderers, chosen by id, that each read the entry at the given index from
 * $items and use $this_with as a variant-specific extra. Variant 0 draws a CardItem as a clickable
 * card whose click passes the item's id to the callback in $this_with. Variant 1 draws a label and
 * value row from an indexed pair, giving only the first row the modifier held in $this_with. The
 * default variant draws a text chip whose click writes its name into the state in $this_with. All
 * three run the same changed-flag prelude before touching the list.
 */
package app.episodes.ui;

import java.util.List;

import components.Components;
import model.CardItem;

public final class PlaylistItemContent extends G4.l_2 implements F4.g_2 {
    public final int id;
    public final List $items;
    public final Object $this_with;

    public PlaylistItemContent(List list, Object obj, int i) {
        super(4);
        this.id = i;
        this.$items = list;
        this.$this_with = obj;
    }

    @Override
    public final Object o(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.id) {
            case 0: {
                u.c_2 itemScope = (u.c_2) obj;
                int index = ((Number) obj2).intValue();
                G.s_2 composer = (G.s_2) obj3;
                int changed = ((Number) obj4).intValue();
                // When the caller left bits 6 unset, this adds 4 or 2 for the scope; for example,
                // changed 0 becomes 4 when composer.g(itemScope) returns true.
                if ((changed & 6) == 0) {
                    changed |= composer.g(itemScope) ? 4 : 2;
                }
                // The same is done for the index in bits 48, which adds 32 or 16.
                if ((changed & 48) == 0) {
                    changed |= composer.e(index) ? 32 : 16;
                }
                // Mask 147 = 128+16+2+1, so only bits 2, 16 and 128 set with bit 1 clear give 146.
                // For example, 4|16|128 = 148 masks to 144, so the item is drawn.
                if ((changed & 147) == 146 && composer.F()) {
                    composer.U();
                    return s4.A_2.a;
                }
                // The index must lie within $items; List.get throws for any other value.
                final CardItem item = (CardItem) this.$items.get(index);
                composer.a0(857252174);
                y.e shape = y.f_2.a(10);
                O2.o_2 shapes = new O2.o_2(shape, shape, shape, shape, shape);
                O2.n_2 scale = O2.l_2.c(29, 1.05f);
                long primaryColor = Z.t_2.f;
                long translucentColor = Z.o_2.c(872415231);
                long secondaryColor = Z.t_2.c;
                O2.k_2 colors = O2.l_2.b(primaryColor, secondaryColor, translucentColor, secondaryColor, composer, 3510, 240);
                S.o_2 modifier = androidx.compose.foundation.layout.a_2.y(S.l_2.b, 112);
                composer.a0(1274578800);
                F4.c_2 onSelect = (F4.c_2) this.$this_with;
                // The click action is rebuilt only when the callback or the item has changed, or
                // when the stored slot still holds the marker G.m_2.a; otherwise the stored action
                // is reused.
                boolean changedKeys = composer.g(onSelect) | composer.g(item);
                Object remembered = composer.P();
                if (changedKeys || remembered == G.m_2.a) {
                    // SetStateAction id 2 calls onSelect with item.id when it runs.
                    remembered = new SetStateAction(onSelect, 2, item);
                    composer.k0(remembered);
                }
                F4.a_2 onClick = (F4.a_2) remembered;
                composer.r(false);
                O2.V_2.a(onClick, modifier, null, false, 0.0f, shapes, colors, scale, null, null, null, O.c_2.c(1050963419, composer, new ItemCardContent(item, 0)), composer, 48, 48, 1820);
                composer.r(false);
                return s4.A_2.a;
            }
            case 1: {
                u.c_2 itemScope = (u.c_2) obj;
                int index = ((Number) obj2).intValue();
                G.s_2 composer = (G.s_2) obj3;
                int changed = ((Number) obj4).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.g(itemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.e(index) ? 32 : 16;
                }
                if ((changed & 147) == 146 && composer.F()) {
                    composer.U();
                    return s4.A_2.a;
                }
                // Here each entry is a t4.x_2 holding a position a and a pair b, whose p and q are
                // the label and value strings.
                t4.x_2 indexed = (t4.x_2) this.$items.get(index);
                composer.a0(-12309312);
                int position = indexed.a;
                s4.k_2 pair = (s4.k_2) indexed.b;
                String label = (String) pair.p;
                String value = (String) pair.q;
                Object modifier = this.$this_with;
                // Only the first row gets the passed modifier
                T2.u_2.c(label, value, position == 0 ? (S.o_2) modifier : S.l_2.b, false, null, null, composer, 0, 56);
                composer.r(false);
                return s4.A_2.a;
            }
            default: {
                u.c_2 itemScope = (u.c_2) obj;
                int index = ((Number) obj2).intValue();
                G.s_2 composer = (G.s_2) obj3;
                int changed = ((Number) obj4).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.g(itemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.e(index) ? 32 : 16;
                }
                if ((changed & 147) == 146 && composer.F()) {
                    composer.U();
                    return s4.A_2.a;
                }
                // In this variant $items holds plain strings.
                String name = (String) this.$items.get(index);
                composer.a0(116456414);
                composer.a0(-1520263562);
                G.g0_2 state = (G.g0_2) this.$this_with;
                boolean changedKeys = composer.g(state) | composer.g(name);
                Object remembered = composer.P();
                if (changedKeys || remembered == G.m_2.a) {
                    // SetStateAction id 7 writes name into state; the action is kept per state and
                    // name pair.
                    remembered = new SetStateAction(name, 7, state);
                    composer.k0(remembered);
                }
                F4.a_2 onClick = (F4.a_2) remembered;
                composer.r(false);
                Components.textChip(name, onClick, null, false, composer, 0, 12);
                composer.r(false);
                return s4.A_2.a;
            }
        }
    }
}
