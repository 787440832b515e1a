/*
 * Draws one channel row inside a Surface: the channel number, a box with the logo, then a column
 * with the name and optional UHD and REPLAY badges, then the current program's title with a
 * progress bar or a no-guide message, and last the next program's start time and title. All data
 * comes from the ChannelNow given at construction, and so do the bar colour and the time pattern.
 * Every node is emitted through the same hand-written sequence of composer calls. Each start call
 * has a matching end call on every branch.
 */
package app.guide2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.database.EpgEntity;
import app.database.LiveChannelEntity;
import app.catalog2.ChannelNow;
import app.core.QualityDetector;
import theme.ReminderColors;
import theme.ThemeLocals;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class GuideContent implements F4.f_2 {

    public final ChannelNow channelNow;

    public final long progressColor;

    public final SimpleDateFormat timeFormat;

    public GuideContent(ChannelNow channelNow, long progressColor, SimpleDateFormat timeFormat) {
        this.channelNow = channelNow;
        this.progressColor = progressColor;
        this.timeFormat = timeFormat;
    }

    /**
     * Receives the surface scope, the composer and the changed-flag int as untyped arguments and
     * casts each one; every path that does not throw returns s4.A_2.a.
     */
    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        t.q_2 surfaceScope = (t.q_2) obj;
        G.s_2 composer = (G.s_2) obj2;
        int intValue = ((Number) obj3).intValue();
        G4.k_2.f(surfaceScope, "$this$Surface");
        // Emission is skipped only when the flags masked with 17 equal 16 and composer.F() is
        // true. Flags of 16 can skip, while 17 or 0 always run the body.
        if ((intValue & 17) == 16 && composer.F()) {
            composer.U();
            return s4.A_2.a;
        }
        S.l_2 modifier = S.l_2.b;
        S.o_2 rowModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.h(modifier, 1.0f), 14, 10);
        S.f_2 verticalAlignment = S.b_2.z;
        t.a_2 horizontal = t.i_2.a;
        t.H_2 rowPolicy = t.G_2.a(horizontal, verticalAlignment, composer, 48);
        // Each node is built the same way: read the key and local map, check the applier, call e0,
        // insert through m(nodeFactory) when O_3 is set or call n0 otherwise, then set the policy,
        // local map, key and materialized modifier in that order. The logo box, column, title row
        // and track repeat this pattern.
        int compositeKey = composer.P;
        G.s0 localMap = composer.n();
        S.o_2 rowMaterialized = S.a_2.d(composer, rowModifier);
        q0.g_2.m.getClass();
        q0.k_2 nodeFactory = q0.f_2.b;
        // Computed once and checked again before each node. When it is false, no node is started,
        // because the branch ends in throw null.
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
        q0.e setLocalMap = q0.f_2.d;
        G.d_2.d0(setLocalMap, composer, localMap);
        q0.e setCompositeKey = q0.f_2.f;
        // The key is written only when O_3 is set or composer.P() differs from the key read before
        // this node started.
        if (composer.O_3 || !G4.k_2.a(composer.P(), compositeKey)) {
            W4.o_2.w(compositeKey, composer, compositeKey, setCompositeKey);
        }
        q0.e setModifier = q0.f_2.c;
        G.d_2.d0(setModifier, composer, rowMaterialized);
        ChannelNow channelNow = this.channelNow;
        LiveChannelEntity liveChannelEntity = channelNow.channel;
        int number = liveChannelEntity.number;
        // Non-positive numbers show as empty text: number 12 prints "12", while 0 or -3 prints "".
        Integer numberValue = number;
        if (number <= 0) {
            numberValue = null;
        }
        O2.Z_2.b(numberValue != null ? numberValue.toString() : "", androidx.compose.foundation.layout.a_2.y(modifier, 44), ReminderColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((O2.a0_2) composer.l(O2.b0_2.a)).m, composer, 48, 0, 65528);
        S.o_2 logoBoxModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.v(modifier, 78, 48), Z.o_2.c(587202559), y.f_2.a(6));
        o0.I_2 logoBoxPolicy = t.n_2.e(S.b_2.t, false);
        int compositeKey2 = composer.P;
        G.s0 localMap2 = composer.n();
        S.o_2 logoBoxMaterialized = S.a_2.d(composer, logoBoxModifier);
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
        G.d_2.d0(setMeasurePolicy, composer, logoBoxPolicy);
        G.d_2.d0(setLocalMap, composer, localMap2);
        if (composer.O_3 || !G4.k_2.a(composer.P(), compositeKey2)) {
            W4.o_2.w(compositeKey2, composer, compositeKey2, setCompositeKey);
        }
        G.d_2.d0(setModifier, composer, logoBoxMaterialized);
        // Each a0 call in this method is closed by an r(false) on every path, whether or not the
        // optional content is emitted. A return placed between the two calls would break that
        // pairing.
        composer.a0(-1212199669);
        String logo = liveChannelEntity.logo;
        if (logo != null) {
            o0.L_2 contentScale = o0.k_2.b;
            h3.p_2.b(logo, null, androidx.compose.foundation.layout.a_2.n(modifier, 5).i(androidx.compose.foundation.layout.a_2.c), null, contentScale, 0.0f, composer, 1573296, 4024);
        }
        composer.r(false);
        // Closes the logo box. Each r(true) ends the most recent node started with e0: the logo
        // box here, then the title row, the track, the column and finally the outer row.
        composer.r(true);
        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifier, 16));
        S.o_2 columnModifier = t.I_2.a();
        t.v_2 columnPolicy = t.t_2.a(t.i_2.b, S.b_2.B, composer, 0);
        int compositeKey3 = composer.P;
        G.s0 localMap3 = composer.n();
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
        G.d_2.d0(setLocalMap, composer, localMap3);
        if (composer.O_3 || !G4.k_2.a(composer.P(), compositeKey3)) {
            W4.o_2.w(compositeKey3, composer, compositeKey3, setCompositeKey);
        }
        G.d_2.d0(setModifier, composer, columnMaterialized);
        t.H_2 titleRowPolicy = t.G_2.a(horizontal, verticalAlignment, composer, 48);
        int compositeKey4 = composer.P;
        G.s0 localMap4 = composer.n();
        S.o_2 titleRowMaterialized = S.a_2.d(composer, modifier);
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
        G.d_2.d0(setMeasurePolicy, composer, titleRowPolicy);
        G.d_2.d0(setLocalMap, composer, localMap4);
        if (composer.O_3 || !G4.k_2.a(composer.P(), compositeKey4)) {
            W4.o_2.w(compositeKey4, composer, compositeKey4, setCompositeKey);
        }
        G.d_2.d0(setModifier, composer, titleRowMaterialized);
        z0.G_2 typography = ((O2.a0_2) composer.l(O2.b0_2.a)).i;
        float f = 1.0f;
        if (f <= 0.0d) {
            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
        }
        LayoutWeightElement layoutWeightElement = new LayoutWeightElement(S2.A_2.O(1.0f, Float.MAX_VALUE), false);
        O2.Z_2.b(liveChannelEntity.name, layoutWeightElement, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, typography, composer, 0, 3120, 55292);
        composer.a0(-1552340439);
        // Only the channel's title is scored, not its name. A score of 40 or more adds the UHD
        // badge; 39 or less adds nothing.
        if (QualityDetector.score(new String[]{liveChannelEntity.title}) >= 40) {
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifier, 8));
            z0.G_2 typography2 = ((O2.a0_2) composer.l(O2.b0_2.a)).o;
            long badgeTextColor = Z.t_2.c;
            O2.Z_2.b("UHD", androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.a_2.b(modifier, ((Z.t_2) composer.l(ThemeLocals.accentColor)).a, y.f_2.a(3)), 5, 1), badgeTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography2, composer, 390, 0, 65528);
        }
        composer.r(false);
        composer.a0(-1552328493);
        // Any positive archiveDays adds the REPLAY badge; 0 or a negative count shows none.
        if (liveChannelEntity.archiveDays > 0) {
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifier, 8));
            z0.G_2 typography3 = ((O2.a0_2) composer.l(O2.b0_2.a)).o;
            long badgeTextColor2 = Z.t_2.c;
            O2.Z_2.b("REPLAY", androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.a_2.b(modifier, Z.o_2.c(1442840575), y.f_2.a(3)), 5, 1), badgeTextColor2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography3, composer, 390, 0, 65528);
        }
        composer.r(false);
        composer.r(true);
        EpgEntity epgEntity = channelNow.now;
        if (epgEntity != null) {
            composer.a0(1077925652);
            z0.G_2 typography4 = ((O2.a0_2) composer.l(O2.b0_2.a)).k;
            long textPrimary = ReminderColors.textPrimary;
            O2.Z_2.b(epgEntity.title, null, textPrimary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, typography4, composer, 0, 3120, 55290);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(modifier, 4));
            // Share of the program already aired: a program from 20:00 to 21:00 viewed at 20:15
            // gives 900000 / 3600000 = 0.25. The ratio is negative before the start and above 1
            // after the stop, and S2.A_2.R receives it with bounds 0 and 1.
            long elapsed = System.currentTimeMillis() - epgEntity.start;
            long duration = epgEntity.stop - epgEntity.start;
            // When stop equals start the float division yields infinity, or NaN if elapsed is also
            // 0, before the bounds are applied.
            float progress = S2.A_2.R(((float) elapsed) / ((float) duration), 0.0f, 1.0f);
            float barHeight = 4;
            float cornerRadius = 2;
            S.o_2 trackModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.h(modifier, 0.6f), barHeight), Z.o_2.c(1157627903), y.f_2.a(cornerRadius));
            o0.I_2 trackPolicy = t.n_2.e(S.b_2.p, false);
            int compositeKey5 = composer.P;
            G.s0 localMap5 = composer.n();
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
            G.d_2.d0(setLocalMap, composer, localMap5);
            if (composer.O_3 || !G4.k_2.a(composer.P(), compositeKey5)) {
                W4.o_2.w(compositeKey5, composer, compositeKey5, setCompositeKey);
            }
            G.d_2.d0(setModifier, composer, trackMaterialized);
            y.e shape = y.f_2.a(cornerRadius);
            // Repeats the track's h, j and background calls, with progress in place of 0.6f and
            // progressColor as the colour, and shares the 4 height and 2 corner radius.
            t.n_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.h(modifier, progress), barHeight), this.progressColor, shape), composer, 0);
            composer.r(true);
            composer.r(false);
        } else {
            // Without a current program only a fixed message in textSecondary is shown and no
            // track node is started, so this path has one r(true) fewer.
            composer.a0(1078524603);
            O2.Z_2.b("Pas de guide pour cette cha\u00eene", null, ReminderColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((O2.a0_2) composer.l(O2.b0_2.a)).l, composer, 6, 0, 65530);
            composer.r(false);
        }
        composer.r(true);
        composer.a0(243894629);
        EpgEntity nextEntity = channelNow.next;
        if (nextEntity != null) {
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifier, 16));
            // The start time is formatted with the pattern given at construction and joined to the
            // title by two spaces. With an HH:mm pattern, a 20:30 start titled News gives "20:30
            // News".
            String nextLine = this.timeFormat.format(new Date(nextEntity.start)) + "  " + nextEntity.title;
            z0.G_2 typography5 = ((O2.a0_2) composer.l(O2.b0_2.a)).l;
            long textSecondary = ReminderColors.textSecondary;
            O2.Z_2.b(nextLine, androidx.compose.foundation.layout.a_2.y(modifier, 170), textSecondary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, typography5, composer, 48, 3120, 55288);
        }
        composer.r(false);
        // Closes the outer row started at the top of the method.
        composer.r(true);
        return s4.A_2.a;
    }
}
