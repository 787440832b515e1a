/*
 * Composable body run in a Surface that lays out a padded horizontal node with a narrow bar tinted
 * by a flag, a spacer, and an inner node holding the title and, when positive, an episode count
 * line. g receives the scope, the composer and a change bit mask. When the mask and the composer
 * allow it, the whole group is skipped. Otherwise two layout nodes are emitted with the same
 * sequence of steps: start, create or reuse, then set measure policy, density, composite key and
 * modifier.
 */
package app.episodes.ui;

import G.h1_2;

import app.theme.AppColors;
import app.theme.ThemeLocals;

/**
 * The fields are fixed at construction, so a different title, count or flag needs a new instance.
 */
public final class EpisodeHeader implements F4.f_2 {
    public final boolean showArtwork;
    public final String title;
    public final int episodeCount;

    /**
     * Argument order is count, title, flag, which differs from the field order; callers must
     * follow it.
     */
    public EpisodeHeader(int episodeCount, String title, boolean showArtwork) {
        this.showArtwork = showArtwork;
        this.title = title;
        this.episodeCount = episodeCount;
    }

    @Override
    public final Object g(Object scope, Object composerParam, Object changed) {
        t.q_2 surfaceScope = (t.q_2) scope;
        G.s_2 composer = (G.s_2) composerParam;
        int intValue = ((Number) changed).intValue();
        G4.k_2.f(surfaceScope, "$this$Surface");
        // Nothing changed and the composer may skip this group
        if ((intValue & 0x11) == 16 && composer.F()) {
            composer.U();
        } else {
            S.l_2 companion = S.l_2.b;
            // Padding values 12 and 9 wrap the outer node.
            S.o_2 padded = androidx.compose.foundation.layout.a_2.o(companion, 12, 9);
            S.f_2 alignment = S.b_2.z;
            t.H_2 measurePolicy = t.G_2.a(t.i_2.a, alignment, composer, 48);
            int compositeKeyHash = composer.P;
            G.s0 density = composer.n();
            S.o_2 modifier = S.a_2.d(composer, padded);
            q0.g_2.m.getClass();
            q0.k_2 constructor = q0.f_2.b;
            boolean isComposeNode = composer.a instanceof G.e;
            // If the composer's field a is not a G.e, L is called and then null is thrown, which
            // raises a NullPointerException, so nothing below runs in that case.
            if (!isComposeNode) {
                G.d_2.L();
                throw null;
            }
            composer.e0();
            // O_3 picks between creating the node from constructor and the other branch, n0.
            if (composer.O_3) {
                composer.m(constructor);
            } else {
                composer.n0();
            }
            q0.e setMeasurePolicy = q0.f_2.e_2;
            G.d_2.d0(setMeasurePolicy, composer, measurePolicy);
            q0.e setDensity = q0.f_2.d;
            G.d_2.d0(setDensity, composer, density);
            q0.e setCompositeKey = q0.f_2.f;
            if (composer.O_3 || !G4.k_2.a(composer.P(), compositeKeyHash)) {
                W4.o_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKey);
            }
            q0.e setModifier = q0.f_2.c;
            G.d_2.d0(setModifier, composer, modifier);
            // Small vertical bar, tinted with the accent color only when showArtwork is set
            S.o_2 artworkModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.y(companion, 3), 18);
            composer.a0(961250202);
            // When showArtwork is false the fixed value Z.t_2.f is used and the accent local is
            // not read.
            long artworkColor = showArtwork ? ((Z.t_2) composer.l(ThemeLocals.LocalAccentColor)).a : Z.t_2.f;
            composer.r(false);
            t.n_2.a(androidx.compose.foundation.a_2.b(artworkModifier, artworkColor, Z.o_2.a), composer, 0);
            // A spacer built with the value 10 separates the bar from the inner node.
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(companion, 10));
            t.v_2 rowMeasurePolicy = t.t_2.a(t.i_2.b, S.b_2.B, composer, 0);
            int rowCompositeKeyHash = composer.P;
            G.s0 rowDensity = composer.n();
            S.o_2 rowModifier = S.a_2.d(composer, companion);
            // The inner node repeats the same guard and setup steps, with its own measure policy,
            // key hash, density and modifier.
            if (!isComposeNode) {
                G.d_2.L();
                throw null;
            }
            composer.e0();
            if (composer.O_3) {
                composer.m(constructor);
            } else {
                composer.n0();
            }
            G.d_2.d0(setMeasurePolicy, composer, rowMeasurePolicy);
            G.d_2.d0(setDensity, composer, rowDensity);
            if (composer.O_3 || !G4.k_2.a(composer.P(), rowCompositeKeyHash)) {
                W4.o_2.w(rowCompositeKeyHash, composer, rowCompositeKeyHash, setCompositeKey);
            }
            G.d_2.d0(setModifier, composer, rowModifier);
            h1_2 themeKey = O2.b0_2.a;
            z0.G_2 typography = ((O2.a0_2) composer.l(themeKey)).i;
            String titleText = this.title;
            G.s_2 composerRef;
            // Both aliases point to the same composer, so later calls through composerAlias act on
            // the same object as the earlier ones.
            G.s_2 composerAlias = composerRef = composer;
            // The title takes its typography from field i of the theme object, and passes 1 and
            // 3072 where the count call below passes 0 and 0.
            O2.Z_2.b(titleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, typography, composerRef, 0, 3072, 57342);
            composerAlias.a0(-102972771);
            int count = this.episodeCount;
            // Episode count line, shown only when there is at least one episode
            if (count > 0) {
                // For 1 the singular word is used; for 3 an "s" is appended, giving the plural
                // form.
                String countText = count + " \u00e9pisode" + (count > 1 ? "s" : "");
                z0.G_2 countTypography = ((O2.a0_2) composerAlias.l(themeKey)).o;
                // The count line uses AppColors.secondaryText and typography field o.
                O2.Z_2.b(countText, null, AppColors.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, countTypography, composerAlias, 0, 0, 65530);
            }
            composerAlias.r(false);
            composerAlias.r(true);
            composerAlias.r(true);
        }
        // Both branches return the same s4.A_2.a value.
        return s4.A_2.a;
    }
}
