/*
 * Renders one of four item bodies, chosen by caseIndex, from four captured arguments. g casts p0
 * to a receiver scope, p1 to the composer and p2 to int flags, and every branch returns s4.A_2.a.
 * Branch 0 hands a StateCallback built from four values to q5.d_2.d. Branch 1 lays out a column
 * holding a guide button and a second button shown only when DisplayCountProducer's value reaches
 * 2. Branch 2 lays out a row of a box with an optional image, a column of two texts and a trailing
 * text, and the default shows a "Désactivés" entry flagged when no Source is active.
 */
package app.episodes.ui;

import G.g1_2;
import G.h1_2;

import components.Buttons;
import home.BoundAction;
import home.MainViewModel;
import settings.DisplayCountProducer;
import app.guide2.Section;
import sources.Source;
import sources.SourcesViewModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class HomeContentLambda implements F4.f_2 {
    /**
     * Picks the branch of g: 0, 1 and 2 have their own branch, and every other value, negatives
     * included, runs the default one.
     */
    public final int caseIndex;
    /**
     * Untyped captures whose roles depend on caseIndex: g1_2 and G.g0_2 values in branch 0; an F4
     * function, a Section, a MainViewModel and another F4 function in branch 1; Strings in branch
     * 2; a List, an S.o_2, a SourcesViewModel and an F4 function in the default. A wrong type
     * fails with ClassCastException only when its branch runs.
     */
    public final Object firstArg, secondArg, thirdArg, fourthArg;

    public HomeContentLambda(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final Object g(Object p0, Object p1, Object p2) {
        // Each value read back from composer.P() is compared by identity with empty, and a match
        // forces the cached object to be rebuilt even when no input check returned true; unit is
        // the single return value of every branch.
        G.a0_2 empty = G.m_2.a;
        s4.A_2 unit = s4.A_2.a;

        switch (caseIndex) {
            case 0: {
                u.c_2 items = (u.c_2) p0;
                G.s_2 composer = (G.s_2) p1;
                int intValue = ((Number) p2).intValue();
                G4.k_2.f(items, "$this$item");
                // Worked mask: with p2 = 16, 16 & 17 is 16, so if composer.F() is also true the
                // branch only calls composer.U() and builds nothing. With p2 = 17 or 0 the mask
                // gives 17 or 0 and the content is built. Branches 1, 2 and the default open with
                // the same test.
                if ((intValue & 17) == 16 && composer.F()) {
                    composer.U();
                } else {
                    t.D_2 contentPadding = androidx.compose.foundation.layout.a_2.a(Buttons.horizontalPadding, 0.0f, 2);
                    t.a_2 arrangement = t.i_2.a;
                    t.f_2 spacing = new t.f_2(8);
                    composer.a0(1925181873);
                    g1_2 firstState = (g1_2) firstArg;
                    // The four results are joined with |= rather than ||, so g runs on every state
                    // on each pass even after one has returned true.
                    boolean changed = composer.g(firstState);
                    G.g0_2 secondState = (G.g0_2) secondArg;
                    changed |= composer.g(secondState);
                    G.g0_2 thirdState = (G.g0_2) thirdArg;
                    changed |= composer.g(thirdState);
                    G.g0_2 fourthState = (G.g0_2) fourthArg;
                    changed |= composer.g(fourthState);
                    Object remembered = composer.P();
                    if (changed || remembered == empty) {
                        // Arguments go in the order firstState, thirdState, secondState,
                        // fourthState; firstState is typed g1_2 for the check but must also be a
                        // G.g0_2 for this cast.
                        remembered = new StateCallback((G.g0_2) firstState, thirdState, secondState, fourthState);
                        composer.k0(remembered);
                    }
                    F4.c_2 content = (F4.c_2) remembered;
                    // Each a0 call is paired with a later r(false); that pairing wraps every
                    // cached callback in this class, and branch 2 also uses it around the image.
                    composer.r(false);
                    q5.d_2.d(null, null, contentPadding, false, spacing, null, null, false, content, composer, 24960, 235);
                }
                return unit;
            }
            case 1: {
                u.c_2 items = (u.c_2) p0;
                G.s_2 composer = (G.s_2) p1;
                int intValue = ((Number) p2).intValue();
                G4.k_2.f(items, "$this$item");
                if ((intValue & 17) == 16 && composer.F()) {
                    composer.U();
                } else {
                    S.l_2 companion = S.l_2.b;
                    S.o_2 padded = androidx.compose.foundation.layout.a_2.r(companion, 6, 16, 0.0f, 0.0f, 12);
                    t.a_2 arrangement = t.i_2.a;
                    t.v_2 columnPolicy = t.t_2.a(new t.f_2(8), S.b_2.B, composer, 6);
                    int compoundKey = composer.P;
                    G.s0 localMap = composer.n();
                    S.o_2 materialized = S.a_2.d(composer, padded);
                    q0.g_2.m.getClass();
                    q0.k_2 constructor = q0.f_2.b;
                    // composer.a must be a G.e. Otherwise G.d_2.L() is called, and if it returns,
                    // throw null raises a NullPointerException, so the e0 node steps never run
                    // without one. The e0 call is balanced by the r(true) at the end of the
                    // branch.
                    boolean hasApplier = composer.a instanceof G.e;
                    if (!hasApplier) {
                        G.d_2.L();
                        throw null;
                    }
                    composer.e0();
                    // When composer.O_3 is true, the node is created through m(constructor);
                    // otherwise n0() is called, and the same flag also forces the key write below.
                    if (composer.O_3) {
                        composer.m(constructor);
                    } else {
                        composer.n0();
                    }
                    G.d_2.d0(q0.f_2.e_2, composer, columnPolicy);
                    G.d_2.d0(q0.f_2.d, composer, localMap);
                    q0.e setKeyHash = q0.f_2.f;
                    // compoundKey is written through W4.o_2.w only when O_3 is set or G4.k_2.a
                    // returns false for the value from composer.P() and compoundKey.
                    if (composer.O_3 || !G4.k_2.a(composer.P(), Integer.valueOf(compoundKey))) {
                        W4.o_2.w(compoundKey, composer, compoundKey, setKeyHash);
                    }
                    G.d_2.d0(q0.f_2.c, composer, materialized);
                    composer.a0(-928868666);
                    F4.c_2 onSelect = (F4.c_2) firstArg;
                    // The guide action depends on onSelect and the Section in secondArg; a true
                    // check on either builds a new BoundAction with tag 11 around them.
                    boolean changed = composer.g(onSelect) | composer.g((Section) secondArg);
                    Object remembered = composer.P();
                    if (changed || remembered == empty) {
                        remembered = new BoundAction(onSelect, 11, (Section) secondArg);
                        composer.k0(remembered);
                    }
                    F4.a_2 onGuide = (F4.a_2) remembered;
                    composer.r(false);
                    Buttons.ActionButton("Guide complet", onGuide, null, false, composer, 6, 12);
                    composer.a0(-928865783);
                    // The producer depends only on the view model, checked with composer.i rather
                    // than g, so a different MainViewModel gets a new DisplayCountProducer.
                    boolean modelChanged = composer.i((MainViewModel) thirdArg);
                    Object producer = composer.P();
                    if (modelChanged || producer == empty) {
                        producer = new DisplayCountProducer((MainViewModel) thirdArg, null);
                        composer.k0(producer);
                    }
                    F4.e produce = (F4.e) producer;
                    composer.r(false);
                    g1_2 displayCount = G.d_2.T(produce, composer, 1);
                    composer.a0(-928863717);
                    // The second button needs a value of at least 2: 0 or 1 hides it, and 2 or 3
                    // shows it with fourthArg as its action. The surrounding a0 and r(false) run
                    // either way, so the pairing holds when the button is skipped.
                    if (((Number) displayCount.getValue()).intValue() >= 2) {
                        Buttons.ActionButton("Multi-écran", (F4.a_2) fourthArg, null, false, composer, 6, 12);
                    }
                    composer.r(false);
                    composer.r(true);
                }
                return unit;
            }
            case 2: {
                t.q_2 surfaceScope = (t.q_2) p0;
                G.s_2 composer = (G.s_2) p1;
                int intValue = ((Number) p2).intValue();
                G4.k_2.f(surfaceScope, "$this$Surface");
                if ((intValue & 17) == 16 && composer.F()) {
                    composer.U();
                } else {
                    S.l_2 companion = S.l_2.b;
                    S.o_2 fillWidth = androidx.compose.foundation.layout.a_2.h(companion, 1.0f);
                    // gap = 14 is used twice: as the spacing argument of the row modifier, and
                    // again through a_2.y for the element emitted by t.b_2.b between the box and
                    // the column.
                    float gap = 14;
                    S.o_2 rowModifier = androidx.compose.foundation.layout.a_2.o(fillWidth, gap, 10);
                    S.f_2 centerVertically = S.b_2.z;
                    t.H_2 rowPolicy = t.G_2.a(t.i_2.a, centerVertically, composer, 48);
                    int rowKey = composer.P;
                    G.s0 rowLocals = composer.n();
                    S.o_2 rowMaterialized = S.a_2.d(composer, rowModifier);
                    q0.g_2.m.getClass();
                    q0.k_2 constructor = q0.f_2.b;
                    boolean hasApplier = composer.a instanceof G.e;
                    if (!hasApplier) {
                        G.d_2.L();
                        throw null;
                    }
                    composer.e0();
                    if (composer.O_3) {
                        composer.m(constructor);
                    } else {
                        composer.n0();
                    }
                    G.d_2.d0(q0.f_2.e_2, composer, rowPolicy);
                    G.d_2.d0(q0.f_2.d, composer, rowLocals);
                    q0.e setKeyHash = q0.f_2.f;
                    if (composer.O_3 || !G4.k_2.a(composer.P(), Integer.valueOf(rowKey))) {
                        W4.o_2.w(rowKey, composer, rowKey, setKeyHash);
                    }
                    G.d_2.d0(q0.f_2.c, composer, rowMaterialized);
                    S.o_2 imageModifier = androidx.compose.foundation.layout.a_2.v(companion, 64, 40);
                    o0.I_2 boxPolicy = t.n_2.e(S.b_2.t, false);
                    int boxKey = composer.P;
                    G.s0 boxLocals = composer.n();
                    S.o_2 boxMaterialized = S.a_2.d(composer, imageModifier);
                    if (!hasApplier) {
                        G.d_2.L();
                        throw null;
                    }
                    composer.e0();
                    if (composer.O_3) {
                        composer.m(constructor);
                    } else {
                        composer.n0();
                    }
                    G.d_2.d0(q0.f_2.e_2, composer, boxPolicy);
                    G.d_2.d0(q0.f_2.d, composer, boxLocals);
                    if (composer.O_3 || !G4.k_2.a(composer.P(), Integer.valueOf(boxKey))) {
                        W4.o_2.w(boxKey, composer, boxKey, setKeyHash);
                    }
                    G.d_2.d0(q0.f_2.c, composer, boxMaterialized);
                    composer.a0(644616631);
                    String image = (String) secondArg;
                    // A null secondArg leaves the box empty but still emitted; any non-null String
                    // goes as the first argument of h3.p_2.b.
                    if (image != null) {
                        o0.L_2 crop = o0.k_2.b;
                        h3.p_2.b(image, null, androidx.compose.foundation.layout.a_2.c, null, crop, 0.0f, composer, 1573296, 4024);
                    }
                    composer.r(false);
                    composer.r(true);
                    t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(companion, gap));
                    S.o_2 weighted = t.I_2.a();
                    t.v_2 columnPolicy = t.t_2.a(t.i_2.b, S.b_2.B, composer, 0);
                    int columnKey = composer.P;
                    G.s0 columnLocals = composer.n();
                    S.o_2 columnMaterialized = S.a_2.d(composer, weighted);
                    if (!hasApplier) {
                        G.d_2.L();
                        throw null;
                    }
                    composer.e0();
                    if (composer.O_3) {
                        composer.m(constructor);
                    } else {
                        composer.n0();
                    }
                    G.d_2.d0(q0.f_2.e_2, composer, columnPolicy);
                    G.d_2.d0(q0.f_2.d, composer, columnLocals);
                    if (composer.O_3 || !G4.k_2.a(composer.P(), Integer.valueOf(columnKey))) {
                        W4.o_2.w(columnKey, composer, columnKey, setKeyHash);
                    }
                    G.d_2.d0(q0.f_2.c, composer, columnMaterialized);
                    // All three text styles come from the same composer.l(typography) value: field
                    // i for thirdArg, field l for fourthArg and field n for firstArg.
                    h1_2 typography = O2.b0_2.a;
                    z0.G_2 titleStyle = ((O2.a0_2) composer.l(typography)).i;
                    O2.Z_2.b((String) thirdArg, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 0, 3120, 55294);
                    z0.G_2 subtitleStyle = ((O2.a0_2) composer.l(typography)).l;
                    O2.Z_2.b((String) fourthArg, T2.u_2.i(companion, 0.7f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, subtitleStyle, composer, 48, 3072, 57340);
                    // This closes the column, so the firstArg text placed next sits directly in
                    // the row, after the column rather than inside it; the final r(true) then
                    // closes the row.
                    composer.r(true);
                    z0.G_2 trailingStyle = ((O2.a0_2) composer.l(typography)).n;
                    O2.Z_2.b((String) firstArg, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, trailingStyle, composer, 0, 0, 65534);
                    composer.r(true);
                }
                return unit;
            }
            default: {
                u.c_2 lazyItemScope = (u.c_2) p0;
                G.s_2 composer = (G.s_2) p1;
                int intValue = ((Number) p2).intValue();
                G4.k_2.f(lazyItemScope, "$this$item");
                if ((intValue & 17) == 16 && composer.F()) {
                    composer.U();
                } else {
                    List list = (List) firstArg;
                    // true when no source in the list is active
                    boolean noneActive = true;
                    // Since every List is a Collection, this test only checks that the list is
                    // non-empty, and an empty list keeps noneActive true. Example: [inactive,
                    // active] stops at the second element and sets it false, while [inactive,
                    // inactive] leaves it true.
                    if (!(list instanceof Collection) || !list.isEmpty()) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            if (((Source) it.next()).active) {
                                noneActive = false;
                                break;
                            }
                        }
                    }
                    composer.a0(1800612554);
                    SourcesViewModel sourcesModel = (SourcesViewModel) thirdArg;
                    // The toggle is rebuilt when the SourcesViewModel or the fourthArg function
                    // changes, as a BoundAction with tag 14.
                    boolean changed = composer.i(sourcesModel) | composer.g((F4.a_2) fourthArg);
                    Object remembered = composer.P();
                    if (changed || remembered == empty) {
                        remembered = new BoundAction(sourcesModel, 14, (F4.a_2) fourthArg);
                        composer.k0(remembered);
                    }
                    F4.a_2 onToggle = (F4.a_2) remembered;
                    composer.r(false);
                    // noneActive goes as the fourth argument, secondArg as the third and onToggle
                    // as the sixth.
                    T2.u_2.c("Désactivés", null, (S.o_2) secondArg, noneActive, null, onToggle, composer, 6, 18);
                }
                return unit;
            }
        }
    }
}
