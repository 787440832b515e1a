/*
 * Composes content inside a constraints scope. g reads the width from the incoming scope and turns
 * it into a per-column width. It emits a layout node that holds a time ruler and a list, and
 * attaches key handling to that list. Three callbacks are kept in the composer between calls and
 * rebuilt only when their compared inputs change: ItemsContent, RecordingKeyHandler and
 * RecordingListContent. The items list and selectedIndex feed more than one of them, and one u.x_2
 * value made inside the node goes to both ItemsContent and the final list call. Fields are set
 * once in the constructor and only read afterwards.
 */
package app.guide2;

import G.g1_2;

import app.actions.AppContainer;

import java.util.List;

public final class BoxWithConstraintsContent implements F4.f_2 {
    public final float padding;
    public final int columns;
    public final long color;
    public final Integer selectedIndex;
    public final List items;
    public final F4.c_2 onItemClick;
    public final F4.a_2 onDismiss;
    public final g1_2 scrollState;
    public final X.q_2 border;
    public final long background;
    public final float cornerRadius;
    public final R4.A_2 scope;
    public final AppContainer repository;
    public final F4.c_2 onTap;
    public final F4.e onChange;
    public final g1_2 pageFlow;
    public final g1_2 bookFlow;
    public final G.g0_2 pageCache;
    public final G.g0_2 selectedPage;
    public final G.g0_2 pendingState;

    /**
     * Four parameters have wider declared types and are narrowed by cast as they are stored:
     * scrollState, pageFlow and bookFlow to g1_2, and scope to R4.A_2. An argument of another type
     * fails here with ClassCastException, not later in g.
     */
    public BoxWithConstraintsContent(
            float padding,
            int columns,
            long color,
            Integer selectedIndex,
            List items,
            F4.c_2 onItemClick,
            F4.a_2 onDismiss,
            G.g0_2 scrollState,
            X.q_2 border,
            long background,
            float cornerRadius,
            W4.e scope,
            AppContainer repository,
            F4.c_2 onTap,
            F4.e onChange,
            G.g0_2 pageFlow,
            G.g0_2 bookFlow,
            G.g0_2 pageCache,
            G.g0_2 selectedPage,
            G.g0_2 pendingState
    ) {
        this.padding = padding;
        this.columns = columns;
        this.color = color;
        this.selectedIndex = selectedIndex;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
        this.scrollState = (g1_2) scrollState;
        this.border = border;
        this.background = background;
        this.cornerRadius = cornerRadius;
        this.scope = (R4.A_2) scope;
        this.repository = repository;
        this.onTap = onTap;
        this.onChange = onChange;
        this.pageFlow = (g1_2) pageFlow;
        this.bookFlow = (g1_2) bookFlow;
        this.pageCache = pageCache;
        this.selectedPage = selectedPage;
        this.pendingState = pendingState;
    }

    @Override
    public final Object g(Object p1, Object p2, Object p3) {
        t.s_2 constraintsScope = (t.s_2) p1;
        G.s_2 composer = (G.s_2) p2;
        int changed = ((Number) p3).intValue();
        int dirty = changed;
        G4.k_2.f(constraintsScope, "$this$BoxWithConstraints");
        // dirty gains bit 2 or 4 only when bits 6 of changed are clear. For example, changed 0x10
        // with composer.g false gives dirty 0x12, which matches the skip pattern under mask 0x13.
        // If composer.F() is also true, U() runs and nothing below is emitted. changed 0 gives
        // 0x02 or 0x04, never the skip pattern.
        if ((changed & 6) == 0) {
            if (!composer.g(constraintsScope)) dirty |= 2;
            else dirty |= 4;
        }
        int dirty2 = dirty;
        if ((dirty2 & 0x13) == (0x12) && composer.F()) {
            composer.U();
        }
        else {
            long constraints = constraintsScope.b;
            // If L0.a_2.d(constraints) is false, the width is taken as Float.POSITIVE_INFINITY, so
            // columnWidth below is infinite too.
            float availableWidth = L0.a_2.d(constraints) ? constraintsScope.a.k0(L0.a_2.h(constraints)) : Float.POSITIVE_INFINITY;
            // Padding plus a fixed 4 is subtracted before splitting by columns. For example,
            // availableWidth 364, padding 40 and columns 4 give (364 − 40 − 4) / 4 = 80. This is
            // float division, so columns 0 yields infinity or NaN rather than an exception.
            float columnWidth = (availableWidth - padding - (4)) / columns;
            t.v_2 measurePolicy = t.t_2.a(t.i_2.b, S.b_2.B, composer, 0);
            int compoundKey = composer.P;
            G.s0 localMap = composer.n();
            S.o_2 m = S.a_2.d(composer, androidx.compose.foundation.layout.a_2.c);
            q0.g_2.m.getClass();
            q0.k_2 updater = 
            q0.f_2.b;
            // e0, then m(updater) or n0 depending on O_3, all run before any d0 call applies
            // measurePolicy, localMap and the modifier m. Children are emitted only after these
            // steps.
            if (!(composer.a instanceof G.e)) G.d_2.L();
            composer.e0();
            if (composer.O_3) composer.m(updater);
            else composer.n0();
            G.d_2.d0(q0.f_2.e_2, composer, measurePolicy);
            G.d_2.d0(q0.f_2.d, composer, localMap);
            q0.e k = q0.f_2.f;
            // W4.o_2.w writes the compound key only when O_3 is set or the value read from P()
            // differs from compoundKey.
            if (composer.O_3 || !G4.k_2.a(composer.P(), Integer.valueOf(compoundKey))) W4.o_2.w(compoundKey, composer, compoundKey, k);
            G.d_2.d0(q0.f_2.c, composer, m);
            // Gets the same color, columns, columnWidth and padding that RecordingListContent
            // captures below.
            GuideComposables.timeRuler(color, columns, columnWidth, padding, composer, 0);
            // This single u.x_2 instance is both a compared key and a constructor argument for
            // ItemsContent. It is passed again to q5.d_2.c, so both see the same object.
            u.x_2 content = u.A_2.a(0, composer, 3);
            composer.a0(887453824);
            // ItemsContent is rebuilt when items, selectedIndex or content compare as changed, or
            // when P() returns the G.m_2.a sentinel. Otherwise the stored instance is reused.
            boolean invalid = composer.i((Object) items) | composer.g(selectedIndex);
            invalid |= composer.g(content);
            
            Object remembered = composer.P();
            if (invalid || remembered == G.m_2.a) {
                remembered = new ItemsContent(items, content, selectedIndex, null);
                
                composer.k0(remembered);
            }
            F4.e item = (F4.e) remembered;
            composer.r(false);
            G.d_2.f(selectedIndex, items, item, composer);
            composer.a0(887461777);
            boolean invalid2 = composer.f(color);
            boolean invalid3 = invalid2 | composer.g(onItemClick);
            boolean invalid4 = invalid3 | composer.g((Object) onDismiss);
            Object remembered2 = composer.P();
            // Only color, onItemClick and onDismiss are compared here. pageCache and selectedPage
            // go into the handler as they stand when it is built.
            if (invalid4 || remembered2 == G.m_2.a) {
                remembered2 = 
                new RecordingKeyHandler(onDismiss, color, onItemClick, pageCache, selectedPage);
                
                composer.k0(remembered2);
            }
            final F4.c_2 recordingKeyHandler = (F4.c_2) remembered2;
            composer.r(false);
            // The stored handler is attached to the modifier that the list call receives as its
            // first argument.
            S.o_2 keyInteraction = androidx.compose.ui.input.key.a_2.b(androidx.compose.foundation.layout.a_2.c, recordingKeyHandler);
            t.D_2 items2 = androidx.compose.foundation.layout.a_2.b(0, 0, 0, 40, 7);
            t.f_2 recordingKeyHandler2 = new t.f_2((4));
            composer.a0(887489458);
            boolean invalid5 = composer.i((Object) items);
            boolean invalid6 = invalid5 | composer.g((Object) scrollState);
            boolean invalid7 = invalid6 | composer.g((Object) border);
            boolean invalid8 = invalid7 | composer.f(color);
            boolean invalid9 = invalid8 | composer.f(background);
            invalid9 |= composer.e(columns);
            invalid9 |= composer.d(columnWidth);
            invalid9 |= composer.d(padding);
            invalid9 |= composer.d(cornerRadius);
            invalid9 |= composer.i((Object) scope);
            invalid9 |= composer.i((Object) repository);
            invalid9 |= composer.g((Object) onTap);
            invalid9 |= composer.g((Object) onItemClick);
            invalid9 |= composer.g((Object) onChange);
            invalid9 |= composer.g((Object) pageFlow);
            invalid9 |= composer.g((Object) bookFlow);
            Object objArr = composer.P();
            // Every list input from items through bookFlow is compared before RecordingListContent
            // is rebuilt. selectedPage, pendingState and pageCache are passed in but not compared.
            if (invalid9 || objArr == G.m_2.a) {
                objArr = 
                new RecordingListContent(
                items, border, color, background, columns, columnWidth, 
                padding, cornerRadius, (W4.e) scope, repository, onTap, onItemClick, onChange, (G.g0_2) pageFlow, (G.g0_2) bookFlow, (G.g0_2) scrollState, selectedPage, pendingState, pageCache);
                composer.k0(objArr);
            }
            final F4.c_2 call2 = (F4.c_2) objArr;
            composer.r(false);
            q5.d_2.c(keyInteraction, content, items2, false, recordingKeyHandler2, null, null, false, call2, composer, 24960, 232);
            // Passes true, unlike each r(false) that ends a keyed block, and comes after the last
            // child call.
            composer.r(true);
        }
        return s4.A_2.a;
    }
}
