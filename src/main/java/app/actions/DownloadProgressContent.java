/*
 * Draws one of two status cards through the composer passed to i(), selected by kind; fc carries
 * the card's data, a String for kind 0 and an UpdateDownloading for any other kind. Both branches
 * follow the same sequence: build a rounded background modifier, call e0(), then either m() or
 * n0() depending on O_3, set values with G.d_2.d0 (with a conditional w call between them), emit
 * two texts with O2.Z_2.b, and finish with r(true). When the low bits of $changed equal 2 and F()
 * returns true, the body is replaced by a single U() call. Either way i() returns s4.A_2.a.
 */
package app.actions;

import G.h1_2;
import G.s0;

import app.catalog2.UpdateDownloading;
import app.catalog2.UpdateState;
import app.theme.AppColors;
import app.theme.ThemeLocals;

/**
 * Contenu Compose des cartes d'état de MainActivity :
 *   kind=0 → carte bleue « ✓  Catalogue chargé » suivie du texte fc
 *   autre  → carte de téléchargement de la mise à jour avec le pourcentage de fc
 */
public final class DownloadProgressContent implements F4.e {

    public final Object fc;
    public final int   kind;

    public DownloadProgressContent(Object fc, int kind) {
        this.kind = kind;
        this.fc   = fc;
    }

    @Override public final Object i(Object $this$invoke, Object $changed) {
        G.s_2 composer = (G.s_2) $this$invoke;

        switch (kind) {

            case 0: {
                // Example: $changed = 6 gives 6 & 3 = 2, so drawing depends on composer.F();
                // $changed = 1 gives 1, so the card is drawn without consulting F().
                if ((((Number) $changed).intValue() & 3) != 2 || !composer.F()) {
                    // fond bleu arrondi, marges 20 (horizontal) et 14 (vertical)
                    S.o_2 modifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.a_2.b(S.l_2.b, Z.o_2.e(3994951202L), y.f_2.a(10)),
                        20, 14);
                    t.v_2 colAlign = t.t_2.a(
                        t.i_2.b,
                        S.b_2.B,
                        composer, 0);
                    // composer.P is read before e0() so that it can be compared with composer.P()
                    // at the check further down.
                    int changedH = composer.P;
                    s0 locals = composer.n();
                    S.o_2 composedMod = S.a_2.d(composer, modifier);
                    q0.k_2 columnApplier = q0.f_2.b;
                    // If composer.a is not a G.e, G.d_2.L() runs, and throw null raises a
                    // NullPointerException should L return, so nothing below executes.
                    if (!(composer.a instanceof G.e)) {
                        G.d_2.L();
                        throw null;
                    }
                    composer.e0();
                    // O_3 picks between m(columnApplier) and n0(); the same flag also forces the w
                    // call below.
                    if (composer.O_3) {
                        composer.m(columnApplier);
                    } else {
                        composer.n0();
                    }
                    G.d_2.d0(q0.f_2.e_2, composer, colAlign);
                    G.d_2.d0(q0.f_2.d, composer, locals);
                    q0.e keyHashSetter = q0.f_2.f;
                    // w runs when O_3 is set or when composer.P() no longer equals the value saved
                    // in changedH.
                    if (composer.O_3 || !G4.k_2.a(composer.P(), changedH)) {
                        W4.o_2.w(changedH, composer, changedH, keyHashSetter);
                    }
                    G.d_2.d0(q0.f_2.c, composer, composedMod);
                    h1_2 typography = O2.b0_2.a;
                    z0.G_2 titleStyle = ((O2.a0_2) composer.l(typography)).i;
                    O2.Z_2.b(
                        "✓  Catalogue chargé",
                        null, Z.t_2.c, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null,
                        titleStyle,
                        composer,
                        390, 0, 65530);
                    z0.G_2 subtitleStyle = ((O2.a0_2) composer.l(typography)).l;
                    // Unlike the title, which uses Z.t_2.c, the subtitle colour comes from
                    // AppColors.MutedText and not from a composition local.
                    long darkMutedColor = AppColors.MutedText;
                    O2.Z_2.b(
                        (String) fc,
                        null, darkMutedColor, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null,
                        subtitleStyle,
                        composer,
                        0, 0, 65530);
                    // r(true) comes after both texts, so they are emitted between the e0() call
                    // and this one.
                    composer.r(true);
                } else {
                    composer.U();
                }
                return s4.A_2.a;
            }

            default: {
                if ((((Number) $changed).intValue() & 3) != 2 || !composer.F()) {
                    // fond de carte arrondi, marge 28 de tous côtés
                    S.o_2 paddedBg = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.a_2.b(S.l_2.b, AppColors.CardBackground, y.f_2.a(12)),
                        28);
                    // Same alignment call as in kind 0; only the modifier, the text styles and the
                    // texts differ between the branches.
                    t.v_2 rowBehav = t.t_2.a(t.i_2.b, S.b_2.B, composer, 0);
                    int t3Int = composer.P;
                    s0 rowLocals = composer.n();
                    S.o_2 rowFill = S.a_2.d(composer, paddedBg);
                    q0.k_2 rowCompF = q0.f_2.b;
                    if (!(composer.a instanceof G.e)) {
                        G.d_2.L();
                        throw null;
                    }
                    composer.e0();
                    if (composer.O_3) {
                        composer.m(rowCompF);
                    } else {
                        composer.n0();
                    }
                    G.d_2.d0(q0.f_2.e_2, composer, rowBehav);
                    G.d_2.d0(q0.f_2.d,  composer, rowLocals);
                    q0.e keyHashSetter = q0.f_2.f;
                    if (composer.O_3 || !G4.k_2.a(composer.P(), t3Int)) {
                        W4.o_2.w(t3Int, composer, t3Int, keyHashSetter);
                    }
                    G.d_2.d0(q0.f_2.c, composer, rowFill);
                    h1_2 typography = O2.b0_2.a;
                    z0.G_2 titleStyle = ((O2.a0_2) composer.l(typography)).g;
                    String title = "Téléchargement de la mise à jour…";
                    O2.Z_2.b(
                        title,
                        null, Z.t_2.c, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null,
                        titleStyle,
                        composer,
                        390, 0, 65530);
                    // fc must hold an UpdateDownloading here; any other UpdateState makes the cast
                    // on the next line throw ClassCastException.
                    UpdateState status = (UpdateState) fc;
                    String percent = W4.o_2.i(((UpdateDownloading) status).progress, " %");
                    z0.G_2 percentStyle = ((O2.a0_2) composer.l(typography)).e;
                    // The percentage colour is read from ThemeLocals.LocalThemeColor, so it
                    // follows whatever that local provides at this point in the tree.
                    long col10 = ((Z.t_2) composer.l(ThemeLocals.LocalThemeColor)).a;
                    O2.Z_2.b(
                        percent,
                        null, col10, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null,
                        percentStyle,
                        composer,
                        0, 0, 65530);
                    composer.r(true);
                } else {
                    composer.U();
                }
                return s4.A_2.a;
            }
        }
    }
}
