/*
 * Draws one navigation rail entry as two nested nodes: an outer row whose width and opacity depend
 * on whether the rail is expanded and the entry selected, and a box holding the entry's icon plus,
 * for a selected entry on a collapsed rail, a small indicator. When expanded, the label text
 * follows the box inside the row. Both nodes are emitted with the same fixed call sequence on the
 * composer, and expanded is read afresh at each decision point.
 */
package app.home;

public final class HeroSurface implements F4.f_2 {
    public final boolean selected;
    public final G.g0_2 expanded;
    public final RailItem railItem;
    public final long indicatorColor;

    public HeroSurface(boolean selected, G.g0_2 expanded, RailItem railItem, long indicatorColor) {
        this.selected = selected;
        this.expanded = expanded;
        this.railItem = railItem;
        this.indicatorColor = indicatorColor;
    }

    @Override
    public final Object g(Object o, Object o1, Object o2) {
        G.s_2 composer = (G.s_2) o1;
        int changed = ((Number) o2).intValue();
        // When bits 0x11 of changed equal 16 and composer.F() is true, the whole body is skipped
        // through composer.U() and nothing is emitted.
        if ((changed & 0x11) == 16 && composer.F()) {
            composer.U();
        } else {
            S.l_2 modifier = S.l_2.b;
            S.o_2 padded = androidx.compose.foundation.layout.a_2.o(modifier, 12, 8);
            G.g0_2 expanded = this.expanded;
            // readFlag(expanded) decides whether padded is passed through a_2.y with 190; the
            // opacity below reads expanded.getValue() directly instead.
            S.o_2 sized = HomeScreenKt.readFlag(expanded) ? androidx.compose.foundation.layout.a_2.y(padded, 190) : padded;
            boolean isExpanded = (Boolean) expanded.getValue();
            boolean selected = this.selected;
            // Opacity is 0.6 only for an entry that is neither selected nor on an expanded rail,
            // otherwise 1.0; for example selected false on a collapsed rail gives 0.6, and
            // selected true gives 1.0.
            S.o_2 faded = T2.u_2.i(sized, !isExpanded && !selected ? 0.6F : 1.0F);
            S.f_2 verticalAlignment = S.b_2.z;
            t.H_2 rowPolicy = t.G_2.a(t.i_2.a, verticalAlignment, composer, 48);
            int rowKeyHash = composer.P;
            G.s0 rowLocals = composer.n();
            S.o_2 rowModifier = S.a_2.d(composer, faded);
            q0.k_2 nodeFactory = q0.f_2.b;
            // validApplier is computed once and checked again before the box node, so both nodes
            // stop the same way if composer.a is not a G.e.
            boolean validApplier = composer.a instanceof G.e;
            if (!validApplier) {
                // reports an invalid applier and never returns
                G.d_2.L();
                throw null;
            }
            // This sequence is repeated for the box below: e0, then m(nodeFactory) when O_3 is set
            // or n0 otherwise, then policy, locals, key hash and modifier in that order.
            composer.e0();
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.n0();
            }
            q0.e setPolicy = q0.f_2.e_2;
            G.d_2.d0(setPolicy, composer, rowPolicy);
            q0.e setLocals = q0.f_2.d;
            G.d_2.d0(setLocals, composer, rowLocals);
            q0.e setKeyHash = q0.f_2.f;
            // The key hash is written only when O_3 is set or the value from composer.P() differs
            // from rowKeyHash.
            if (composer.O_3 || !G4.k_2.a(composer.P(), rowKeyHash)) {
                W4.o_2.w(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            q0.e setModifier = q0.f_2.c;
            G.d_2.d0(setModifier, composer, rowModifier);
            o0.I_2 boxPolicy = t.n_2.e(S.b_2.p, false);
            int boxKeyHash = composer.P;
            G.s0 boxLocals = composer.n();
            S.o_2 boxModifier = S.a_2.d(composer, modifier);
            if (!validApplier) {
                G.d_2.L();
                throw null;
            }
            composer.e0();
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.n0();
            }
            G.d_2.d0(setPolicy, composer, boxPolicy);
            G.d_2.d0(setLocals, composer, boxLocals);
            if (composer.O_3 || !G4.k_2.a(composer.P(), boxKeyHash)) {
                W4.o_2.w(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            G.d_2.d0(setModifier, composer, boxModifier);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            RailItem railItem = this.railItem;
            f0.e icon = railItem.icon;
            S.o_2 iconModifier = androidx.compose.foundation.layout.a_2.u(modifier, 20);
            O2.y_2.a(icon, railItem.label, iconModifier, 0L, composer, 384, 8);
            composer.a0(142164671);
            // The indicator appears only for a selected entry on a collapsed rail, filled with
            // indicatorColor; the a0 and r(false) calls around it run either way, so the call
            // sequence is the same whether it draws or not.
            if (selected && !(Boolean) expanded.getValue()) {
                S.o_2 indicatorModifier = androidx.compose.foundation.layout.a_2.u(androidx.compose.foundation.layout.a_2.r(boxScope.a(S.b_2.w),
                        0.0F, 24, 0.0F, 0.0F, 13), 4);
                y.e shape = y.f_2.a(2);
                t.n_2.a(androidx.compose.foundation.a_2.b(indicatorModifier, this.indicatorColor, shape), composer, 0);
            }
            composer.r(false);
            composer.r(true);
            composer.a0(-2041389832);
            // With the rail expanded, the label is emitted after t.b_2.b, styled with the i field
            // of the value composer.l(O2.b0_2.a) returns.
            if ((Boolean) expanded.getValue()) {
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifier, 16));
                z0.G_2 textStyle = ((O2.a0_2) composer.l(O2.b0_2.a)).i;
                O2.Z_2.b(railItem.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, textStyle, composer, 0, 3072,
                        57342);
            }
            composer.r(false);
            composer.r(true);
        }
        return s4.A_2.a;
    }
}
