/*
 * Draws one episode row as a composable lambda: a thumbnail box on the left and a text column on
 * the right, all built inside g(). The fields supply everything shown. title serves as the
 * thumbnail image address, color paints both progress fills and the watched label, and progress,
 * watched, description and subtitle each switch an optional piece on or off. Every layout node is
 * emitted by the same repeated block against the composer, and each opened node or keyed group is
 * closed later in the same method, so open and close calls must stay matched whenever a piece is
 * added or removed.
 */
package app.episodes.ui;

import G.h1_2;

import androidx.compose.foundation.layout.FillElement;

import app.images.ImageUrls;

import app.theme.AppColors;

public final class EpisodeCard implements F4.f_2 {
    /**
     * Fill color for both progress bars and for the "✓ Vu" label.
     */
    public final long color;
    public final String description;
    public final int episodeIndex;
    public final String episodeName;
    /**
     * Null hides both progress bars. Any float is accepted and passes through S2.A_2.R with bounds
     * 0 and 1 before use.
     */
    public final Float progress;
    public final String subtitle;
    /**
     * Used only as the thumbnail image address, never shown as text. When it is null the box shows
     * just its background.
     */
    public final String title;
    /**
     * Adds an overlay over the thumbnail and a "✓ Vu" label after the heading.
     */
    public final boolean watched;

    public EpisodeCard(String title, boolean watched, Float progress, long color, String subtitle, String episodeName, int episodeIndex, String description) {
        this.title = title;
        this.watched = watched;
        this.progress = progress;
        this.color = color;
        this.subtitle = subtitle;
        this.episodeName = episodeName;
        this.episodeIndex = episodeIndex;
        this.description = description;
    }

    @Override
    public final Object g(Object surfaceScope, Object composerArg, Object changedArg) {
        G.s_2 composer = (G.s_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The skip test looks at bits 0x11 of changed. Only when the masked value is exactly 16
        // and composer.F() is true does the method call composer.U() and draw nothing. For
        // example, changed 0x10 can skip, but 0x11 gives 17 and cannot.
        if ((changed & 0x11) == 16 && composer.F()) {
            composer.U();
        } else {
            S.l_2 modifier = S.l_2.b;
            // Outer row modifier: modifier passed through a_2.h with 1.0F, then a_2.n with 10.
            S.o_2 rowModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.a_2.h(modifier, 1.0F), 10);
            t.a_2 horizontalArrangement = t.i_2.a;
            t.H_2 rowPolicy = t.G_2.a(horizontalArrangement, S.b_2.y, composer, 0);
            // Each node block runs in the same order: read the group hash, the locals and the
            // materialized modifier, then create or reuse the node depending on composer.O_3, then
            // set measure policy, locals, hash and modifier through G.d_2.d0.
            int rowHash = composer.P;
            G.s0 rowLocals = composer.n();
            S.o_2 rowMaterialized = S.a_2.d(composer, rowModifier);
            q0.k_2 nodeFactory = q0.f_2.b;
            // Computed once and rechecked before every node. When it is false, G.d_2.L() runs and
            // the method throws.
            boolean hasApplier = composer.a instanceof G.e;
            if (!hasApplier) {
                G.d_2.L();
                throw null;
            }
            composer.e0();
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.n0();
            }
            q0.e setMeasurePolicy = q0.f_2.e_2;
            G.d_2.d0(setMeasurePolicy, composer, rowPolicy);
            q0.e setLocals = q0.f_2.d;
            G.d_2.d0(setLocals, composer, rowLocals);
            q0.e setHash = q0.f_2.f;
            // The hash setter runs only when composer.O_3 is true or G4.k_2.a(composer.P(),
            // rowHash) is false. Otherwise the stored hash is left alone.
            if (composer.O_3 || !G4.k_2.a(composer.P(), rowHash)) {
                W4.o_2.w(rowHash, composer, rowHash, setHash);
            }
            q0.e setModifier = q0.f_2.c;
            G.d_2.d0(setModifier, composer, rowMaterialized);
            // Thumbnail box
            S.o_2 thumbnailSize = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.y(modifier, 210), 118);
            long thumbnailBackground = Z.o_2.e(4280163870L);
            float cornerRadius = 8;
            S.o_2 thumbnailModifier = androidx.compose.foundation.a_2.b(thumbnailSize, thumbnailBackground, y.f_2.a(cornerRadius));
            S.g_2 boxAlignment = S.b_2.p;
            o0.I_2 boxPolicy = t.n_2.e(boxAlignment, false);
            int boxHash = composer.P;
            G.s0 boxLocals = composer.n();
            S.o_2 boxMaterialized = S.a_2.d(composer, thumbnailModifier);
            if (!hasApplier) {
                G.d_2.L();
                throw null;
            }
            composer.e0();
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.n0();
            }
            G.d_2.d0(setMeasurePolicy, composer, boxPolicy);
            G.d_2.d0(setLocals, composer, boxLocals);
            if (composer.O_3 || !G4.k_2.a(composer.P(), boxHash)) {
                W4.o_2.w(boxHash, composer, boxHash, setHash);
            }
            G.d_2.d0(setModifier, composer, boxMaterialized);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            // Each a0(key) opens a group for one optional child and is followed by r(false)
            // whether or not the child was drawn, so both outcomes open and close the same groups.
            composer.a0(389523433);
            FillElement fillMaxSize = androidx.compose.foundation.layout.a_2.c;
            String imageUrl = this.title;
            if (imageUrl != null) {
                // The image address comes from ImageUrls.sized with 500. The image fills the box
                // and is clipped to the same radius 8.
                String sizedUrl = ImageUrls.sized(500, imageUrl);
                o0.L_2 contentScale = o0.k_2.a;
                h3.p_2.b(sizedUrl, null, a.a_2.n(fillMaxSize, y.f_2.a(cornerRadius)), null, contentScale, 0.0F, composer, 1572912, 4024);
            }
            composer.r(false);
            composer.a0(389536118);
            boolean watched = this.watched;
            if (watched) {
                // The overlay spans the whole box with the same rounded shape, and its color value
                // is passed as given.
                t.n_2.a(androidx.compose.foundation.a_2.b(fillMaxSize, Z.o_2.c(1711276032), y.f_2.a(cornerRadius)), composer, 0);
            }
            composer.r(false);
            composer.a0(389541290);
            Number progress = this.progress;
            long color = this.color;
            if (progress != null) {
                float fraction = progress.floatValue();
                // This bar is placed in the box with boxScope.a(S.b_2.v), spans it via a_2.h with
                // 1.0F, and has height 4.
                S.o_2 barWidth = androidx.compose.foundation.layout.a_2.h(boxScope.a(S.b_2.v), 1.0F);
                float barHeight = 4;
                S.o_2 barSize = androidx.compose.foundation.layout.a_2.j(barWidth, barHeight);
                long trackColor = Z.o_2.c(1728053247);
                Q3.j_2 barShape = Z.o_2.a;
                S.o_2 trackModifier = androidx.compose.foundation.a_2.b(barSize, trackColor, barShape);
                o0.I_2 trackPolicy = t.n_2.e(boxAlignment, false);
                int trackHash = composer.P;
                G.s0 trackLocals = composer.n();
                S.o_2 trackMaterialized = S.a_2.d(composer, trackModifier);
                if (!hasApplier) {
                    G.d_2.L();
                    throw null;
                }
                composer.e0();
                if (composer.O_3) {
                    composer.m(nodeFactory);
                } else {
                    composer.n0();
                }
                G.d_2.d0(setMeasurePolicy, composer, trackPolicy);
                G.d_2.d0(setLocals, composer, trackLocals);
                if (composer.O_3 || !G4.k_2.a(composer.P(), trackHash)) {
                    W4.o_2.w(trackHash, composer, trackHash, setHash);
                }
                G.d_2.d0(setModifier, composer, trackMaterialized);
                // The fill is a child box inside the track node. Its width argument is what
                // S2.A_2.R returns for fraction with bounds 0 and 1.
                t.n_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.h(modifier,
                        S2.A_2.R(fraction, 0.0F, 1.0F)), barHeight), color, barShape), composer, 0);
                composer.r(true);
            }
            // Closes the progress group opened by a0(389541290). The following r(true) then closes
            // the thumbnail box.
            composer.r(false);
            composer.r(true);
            // An 18-sized gap between the thumbnail box and the text column, emitted as a child of
            // the outer row.
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifier, 18));
            // Text column
            S.o_2 weighted = t.I_2.a();
            float topPadding;
            // The value 2 is used both as the column's top padding and as the corner radius of the
            // second progress bar.
            float smallRadius = topPadding = 2;
            S.o_2 columnModifier = androidx.compose.foundation.layout.a_2.r(weighted, 0.0F, topPadding, 0.0F, 0.0F, 13);
            t.v_2 columnPolicy = t.t_2.a(t.i_2.b, S.b_2.B, composer, 0);
            int columnHash = composer.P;
            G.s0 columnLocals = composer.n();
            S.o_2 columnMaterialized = S.a_2.d(composer, columnModifier);
            if (!hasApplier) {
                G.d_2.L();
                throw null;
            }
            composer.e0();
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.n0();
            }
            G.d_2.d0(setMeasurePolicy, composer, columnPolicy);
            G.d_2.d0(setLocals, composer, columnLocals);
            if (composer.O_3 || !G4.k_2.a(composer.P(), columnHash)) {
                W4.o_2.w(columnHash, composer, columnHash, setHash);
            }
            G.d_2.d0(setModifier, composer, columnMaterialized);
            // The heading row holds the heading text and, when watched, the label after a gap of
            // 12.
            t.H_2 headingRowPolicy = t.G_2.a(horizontalArrangement, S.b_2.z, composer, 48);
            int headingRowHash = composer.P;
            G.s0 headingRowLocals = composer.n();
            S.o_2 headingRowMaterialized = S.a_2.d(composer, modifier);
            if (!hasApplier) {
                G.d_2.L();
                throw null;
            }
            composer.e0();
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.n0();
            }
            G.d_2.d0(setMeasurePolicy, composer, headingRowPolicy);
            G.d_2.d0(setLocals, composer, headingRowLocals);
            if (composer.O_3 || !G4.k_2.a(composer.P(), headingRowHash)) {
                W4.o_2.w(headingRowHash, composer, headingRowHash, setHash);
            }
            G.d_2.d0(setModifier, composer, headingRowMaterialized);
            String episodeName = this.episodeName;
            boolean nameBlank = O4.o_2.i0(episodeName);
            int episodeIndex = this.episodeIndex;
            // A blank name falls back to W4.o_2.k with the "Épisode " prefix and the index.
            // Otherwise index and name are joined by ". ", so index 3 and name "Pilot" give "3.
            // Pilot".
            String heading = nameBlank ? W4.o_2.k("\u00c9pisode ", episodeIndex) : episodeIndex + ". " + episodeName;
            h1_2 typographyLocal = O2.b0_2.a;
            // The heading style is field h of the typography read through composer.l. The label
            // and the description read field n instead.
            z0.G_2 headingStyle = ((O2.a0_2) composer.l(typographyLocal)).h;
            O2.Z_2.b(heading, t.I_2.a(), 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, headingStyle, composer, 0, 3120,
                    55292);
            composer.a0(-1878009616);
            if (watched) {
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifier, 12));
                // The label uses the color field, the same color as the progress fills.
                O2.Z_2.b("\u2713 Vu", null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((O2.a0_2) composer.l(typographyLocal)).n, composer, 6, 0, 65530);
            }
            composer.r(false);
            composer.a0(-1878002855);
            String description = this.description;
            // Uses the same blank check as the heading name. A blank description emits neither its
            // gap nor its text.
            if (!O4.o_2.i0(description)) {
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifier, 12));
                z0.G_2 descriptionStyle = ((O2.a0_2) composer.l(typographyLocal)).n;
                O2.Z_2.b(description, null, AppColors.mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, descriptionStyle, composer, 0,
                        3072, 57338);
            }
            composer.r(false);
            composer.r(true);
            composer.a0(389579382);
            // A second progress bar in the text column under the heading row, with width 220 and
            // radius 2. It repeats the thumbnail bar's node block but is not aligned inside a box.
            if (progress != null) {
                float fraction = progress.floatValue();
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(modifier, 6));
                S.o_2 barWidth = androidx.compose.foundation.layout.a_2.y(modifier, 220);
                float barHeight = 4;
                S.o_2 trackModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.j(barWidth, barHeight),
                        Z.o_2.c(1157627903), y.f_2.a(smallRadius));
                o0.I_2 trackPolicy = t.n_2.e(boxAlignment, false);
                int trackHash = composer.P;
                G.s0 trackLocals = composer.n();
                S.o_2 trackMaterialized = S.a_2.d(composer, trackModifier);
                if (!hasApplier) {
                    G.d_2.L();
                    throw null;
                }
                composer.e0();
                if (composer.O_3) {
                    composer.m(nodeFactory);
                } else {
                    composer.n0();
                }
                G.d_2.d0(setMeasurePolicy, composer, trackPolicy);
                G.d_2.d0(setLocals, composer, trackLocals);
                if (composer.O_3 || !G4.k_2.a(composer.P(), trackHash)) {
                    W4.o_2.w(trackHash, composer, trackHash, setHash);
                }
                G.d_2.d0(setModifier, composer, trackMaterialized);
                t.n_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.h(modifier,
                        S2.A_2.R(fraction, 0.0F, 1.0F)), barHeight), color, y.f_2.a(smallRadius)), composer, 0);
                composer.r(true);
            }
            composer.r(false);
            composer.a0(389593433);
            String subtitle = this.subtitle;
            // The subtitle is checked only for null, so an empty string still adds the gap of 6
            // and an empty text.
            if (subtitle != null) {
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(modifier, 6));
                z0.G_2 subtitleStyle = ((O2.a0_2) composer.l(typographyLocal)).l;
                O2.Z_2.b(subtitle, null, AppColors.mutedText, 0L, null, null, null, 0L, null, null, 0L, 2, false, 3, 0, null, subtitleStyle, composer, 0,
                        3120, 55290);
            }
            // Closes the subtitle group, then the text column, then the outer row.
            composer.r(false);
            composer.r(true);
            composer.r(true);
        }
        return s4.A_2.a;
    }
}
