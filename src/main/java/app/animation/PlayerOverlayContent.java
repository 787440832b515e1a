/*
 * Composable surface content with two layouts chosen by kind, which the constructor sets. Kind 0
 * draws a padded, full-width row with a label and optional secondary text. Kind 1 draws a
 * full-size box holding the ExoPlayer view or a hint text, plus a channel badge. The fields are
 * shared by both kinds with different types, so player, message and onRetry are cast to whatever
 * the current kind stored. Every node follows the same sequence: read the key hash and locals,
 * start with e0, set the measure policy, locals, key hash and modifier, emit the children, then
 * close with r(true).
 */
package app.animation;

import G.g0_2;
import G.g1_2;
import G.h1_2;
import G.s0;

import O2.Z_2;
import O2.a0_2;
import O2.b0_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.media3.exoplayer.ExoPlayer;

import app.database.LiveChannelEntity;
import app.data.Program;
import app.epg.ChannelEpg;
import app.player.PlayerViewCallbacks;
import app.theme.AppColors;

public final class PlayerOverlayContent implements F4.f_2 {
    /**
     * Holds the label String for kind 0 and the ExoPlayer, which may be null, for kind 1.
     */
    public final Object player;
    /**
     * Holds the optional secondary text for kind 0 and the LiveChannelEntity for kind 1; in both
     * kinds a null leaves that part out.
     */
    public final Object message;
    /**
     * In kind 0 this puts a check mark before the label; in kind 1 it adds a speaker symbol after
     * the badge text.
     */
    public final boolean showVolume;
    public final int kind;
    /**
     * In kind 0 an F4.c_2 whose presence only decides whether arrows surround the message; in kind
     * 1 the state read for the channel's EPG.
     */
    public final Object onRetry;

    // Kind 0: a text row with an optional check mark and secondary text.
    public PlayerOverlayContent(boolean z, String str, String str2, F4.c_2 call) {
        this.kind = 0;
        this.showVolume = z;
        this.player = str;
        this.message = str2;
        this.onRetry = call;
    }

    // Kind 1: the video player with a channel badge on top.
    public PlayerOverlayContent(ExoPlayer exoPlayer, LiveChannelEntity liveChannelEntity, boolean z, g0_2 mutableState) {
        this.kind = 1;
        this.player = exoPlayer;
        this.message = liveChannelEntity;
        this.showVolume = z;
        this.onRetry = mutableState;
    }

    /**
     * Any kind other than 0 takes the player branch, and since the constructors only set 0 or 1,
     * that means kind 1. Both branches skip all work through U() when the change bits masked with
     * 0x11 equal 16 and F() reports true.
     */
    @Override
    public final Object g(Object surfaceScope, Object composerArg, Object it) {
        switch (this.kind) {
            case 0:
                {
                    t.q_2 scope = (t.q_2) surfaceScope;
                    G.s_2 composer = (G.s_2) composerArg;
                    int changed = ((Number) it).intValue();
                    G4.k_2.f(scope, "$this$Surface");
                    if ((changed & 0x11) == 16 && composer.F()) {
                        composer.U();
                    } else {
                        S.l_2 modifierCompanion = S.l_2.b;
                        S.o_2 fillWidth = androidx.compose.foundation.layout.a_2.h(modifierCompanion, 1.0F);
                        float horizontalPadding = 16;
                        S.o_2 padded = androidx.compose.foundation.layout.a_2.o(fillWidth, horizontalPadding, 10);
                        // The row measure policy uses S.b_2.z, the same value named
                        // centerVertically in the badge row below.
                        t.H_2 rowMeasurePolicy = t.G_2.a(t.i_2.d, S.b_2.z, composer, 54);
                        int compositeKeyHash = composer.P;
                        s0 localMap = composer.n();
                        S.o_2 materialized = S.a_2.d(composer, padded);
                        q0.g_2.m.getClass();
                        q0.k_2 nodeConstructor = q0.f_2.b;
                        // The node is emitted only when composer.a is a G.e; otherwise L() runs
                        // and the code throws.
                        if (!(composer.a instanceof G.e)) {
                            G.d_2.L();
                            throw null;
                        }
                        composer.e0();
                        // O_3 chooses between creating the node with nodeConstructor through m and
                        // calling n0; the setters below run in both cases.
                        if (composer.O_3) {
                            composer.m(nodeConstructor);
                        } else {
                            composer.n0();
                        }
                        G.d_2.d0(q0.f_2.e_2, composer, rowMeasurePolicy);
                        G.d_2.d0(q0.f_2.d, composer, localMap);
                        q0.e setCompositeKeyHash = q0.f_2.f;
                        // The key hash is written only when O_3 is set or the stored value differs
                        // from compositeKeyHash.
                        if (composer.O_3 || !G4.k_2.a(composer.P(), compositeKeyHash)) {
                            W4.o_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        G.d_2.d0(q0.f_2.c, composer, materialized);
                        // For example, showVolume true with label "News" gives "✓  News", and
                        // false gives "News" unchanged.
                        String label = (showVolume ? "\u2713  " : "") + (String) this.player;
                        h1_2 localTypography = b0_2.a;
                        z0.G_2 labelStyle = ((a0_2) composer.l(localTypography)).j;
                        if (!(1.0F > 0.0)) {
                            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero"
                                    .toString());
                        }
                        // The label gets a LayoutWeightElement of 1.0 with fill false, so it takes
                        // its width from its weight in the row.
                        Z_2.b(label, new LayoutWeightElement(S2.A_2.O(1.0F, Float.MAX_VALUE), false), 0L, 0L, null, null,
                                null, 0L, null, null, 0L, 2, false, 1, 0, null, labelStyle, composer, 0, 3120, 55292);
                        composer.a0(-222104181);
                        String msg = (String) this.message;
                        // A null message leaves this group empty, but the group is still opened
                        // and closed.
                        if (msg != null) {
                            // With onRetry set, the message is passed to B2.c_2.k between the two
                            // arrow strings; without it the message is shown as it is.
                            String shown = (F4.c_2) onRetry != null ? B2.c_2.k("\u2039  ", msg, "  \u203a") : msg;
                            z0.G_2 messageStyle = ((a0_2) composer.l(localTypography)).k;
                            long messageColor = Z.t_2.g;
                            // Drawn in color Z.t_2.g with typography field k, where the label uses
                            // j, and with the 16 value passed to a_2.r.
                            Z_2.b(shown, androidx.compose.foundation.layout.a_2.r(modifierCompanion, horizontalPadding, 0.0F, 0.0F, 0.0F, 14), messageColor, 0L,
                                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 432, 0, 65528);
                        }
                        // Closes the message group and then the row node started by e0; these two
                        // closes must stay in this order and matched.
                        composer.r(false);
                        composer.r(true);
                    }
                    return s4.A_2.a;
                }
            default:
                {
                    t.q_2 scope = (t.q_2) surfaceScope;
                    G.s_2 composer = (G.s_2) composerArg;
                    int changed = ((Number) it).intValue();
                    G4.k_2.f(scope, "$this$Surface");
                    if ((changed & 0x11) == 16 && composer.F()) {
                        composer.U();
                    } else {
                        S.l_2 modifierCompanion = S.l_2.b;
                        S.g_2 alignment = S.b_2.p;
                        // The box measure policy uses alignment S.b_2.p, and the badge below is
                        // placed with the same alignment through boxScope.a.
                        o0.I_2 boxMeasurePolicy = t.n_2.e(alignment, false);
                        int compositeKeyHash = composer.P;
                        s0 localMap = composer.n();
                        FillElement fillMaxSize = androidx.compose.foundation.layout.a_2.c;
                        S.o_2 materialized = S.a_2.d(composer, fillMaxSize);
                        q0.g_2.m.getClass();
                        q0.k_2 nodeConstructor = q0.f_2.b;
                        // This check result is reused for the nested badge row and column nodes.
                        boolean validApplier = composer.a instanceof G.e;
                        if (!validApplier) {
                            G.d_2.L();
                            throw null;
                        }
                        composer.e0();
                        if (composer.O_3) {
                            composer.m(nodeConstructor);
                        } else {
                            composer.n0();
                        }
                        q0.e setMeasurePolicy = q0.f_2.e_2;
                        G.d_2.d0(setMeasurePolicy, composer, boxMeasurePolicy);
                        q0.e setLocalMap = q0.f_2.d;
                        G.d_2.d0(setLocalMap, composer, localMap);
                        q0.e setCompositeKeyHash = q0.f_2.f;
                        if (composer.O_3 || !G4.k_2.a(composer.P(), compositeKeyHash)) {
                            W4.o_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        q0.e setModifier = q0.f_2.c;
                        G.d_2.d0(setModifier, composer, materialized);
                        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                        ExoPlayer exoPlayer = (ExoPlayer) this.player;
                        // With a player, two PlayerViewCallbacks are remembered: kind 2 as the
                        // factory and kind 3 as the update. Each is rebuilt only when i(exoPlayer)
                        // reports a different player; without a player, the hint text is shown.
                        if (exoPlayer != null) {
                            composer.a0(-1487173141);
                            composer.a0(-1987634227);
                            boolean factoryChanged = composer.i(exoPlayer);
                            Object rememberedFactory = composer.P();
                            G.a0_2 empty = G.m_2.a;
                            if (factoryChanged || rememberedFactory == empty) {
                                rememberedFactory = new PlayerViewCallbacks(exoPlayer, 2);
                                composer.k0(rememberedFactory);
                            }
                            F4.c_2 viewFactory = (F4.c_2) rememberedFactory;
                            composer.r(false);
                            composer.a0(-1987622952);
                            boolean updateChanged = composer.i(exoPlayer);
                            Object rememberedUpdate = composer.P();
                            if (updateChanged || rememberedUpdate == empty) {
                                rememberedUpdate = new PlayerViewCallbacks(exoPlayer, 3);
                                composer.k0(rememberedUpdate);
                            }
                            F4.c_2 viewUpdate = (F4.c_2) rememberedUpdate;
                            composer.r(false);
                            // The factory, the fill modifier and the update callback go to the
                            // view interop call, so the player view uses the same fill as the box.
                            androidx.compose.ui.viewinterop.a_2.b(viewFactory, fillMaxSize, viewUpdate, composer, 48, 0);
                            composer.r(false);
                        } else {
                            composer.a0(-1486650450);
                            long hintColor = AppColors.secondary;
                            // The French hint tells the user to press OK to pick a channel; it is
                            // placed with S.b_2.t inside the box.
                            Z_2.b("OK pour choisir une cha\u00eene", boxScope.a(S.b_2.t), hintColor, 0L, null, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131064);
                            composer.r(false);
                        }
                        // Badge group: with a null channel nothing more is emitted, and the group
                        // closes at the r(false) after the if.
                        composer.a0(-1987613136);
                        LiveChannelEntity channel = (LiveChannelEntity) this.message;
                        if (channel != null) {
                            S.o_2 aligned = boxScope.a(alignment);
                            float margin = 10;
                            S.o_2 withMargin = androidx.compose.foundation.layout.a_2.n(aligned, margin);
                            // The background color is built from the given constant and drawn with
                            // corners rounded at 8, with the padding values 10 and 6 applied
                            // inside it.
                            long badgeBackground = Z.o_2.e(3003121664L);
                            float cornerRadius = 8;
                            S.o_2 badgeModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.a_2.b(withMargin,
                                    badgeBackground, y.f_2.a(cornerRadius)), margin, 6);
                            S.f_2 centerVertically = S.b_2.z;
                            t.H_2 rowMeasurePolicy = t.G_2.a(t.i_2.a, centerVertically, composer, 48);
                            int rowKeyHash = composer.P;
                            s0 rowLocalMap = composer.n();
                            S.o_2 rowModifier = S.a_2.d(composer, badgeModifier);
                            if (!validApplier) {
                                G.d_2.L();
                                throw null;
                            }
                            composer.e0();
                            if (composer.O_3) {
                                composer.m(nodeConstructor);
                            } else {
                                composer.n0();
                            }
                            G.d_2.d0(setMeasurePolicy, composer, rowMeasurePolicy);
                            G.d_2.d0(setLocalMap, composer, rowLocalMap);
                            if (composer.O_3 || !G4.k_2.a(composer.P(), rowKeyHash)) {
                                W4.o_2.w(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
                            }
                            G.d_2.d0(setModifier, composer, rowModifier);
                            composer.a0(931677559);
                            String logoUrl = channel.logoUrl;
                            // The 44-by-28 logo image is emitted only when logoUrl is non-null;
                            // its group closes either way.
                            if (logoUrl != null) {
                                o0.L_2 contentScale = o0.k_2.b;
                                h3.p_2.b(logoUrl, null, androidx.compose.foundation.layout.a_2.v(modifierCompanion, 44, 28), null, contentScale, 0.0F,
                                        composer, 1573296, 4024);
                            }
                            composer.r(false);
                            // cornerRadius (8) is also passed to a_2.y for the element placed
                            // between the logo and the text column.
                            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifierCompanion, cornerRadius));
                            t.v_2 columnMeasurePolicy = t.t_2.a(t.i_2.b, S.b_2.B, composer, 0);
                            int columnKeyHash = composer.P;
                            s0 columnLocalMap = composer.n();
                            S.o_2 columnModifier = S.a_2.d(composer, modifierCompanion);
                            if (!validApplier) {
                                G.d_2.L();
                                throw null;
                            }
                            composer.e0();
                            if (composer.O_3) {
                                composer.m(nodeConstructor);
                            } else {
                                composer.n0();
                            }
                            G.d_2.d0(setMeasurePolicy, composer, columnMeasurePolicy);
                            G.d_2.d0(setLocalMap, composer, columnLocalMap);
                            if (composer.O_3 || !G4.k_2.a(composer.P(), columnKeyHash)) {
                                W4.o_2.w(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash);
                            }
                            G.d_2.d0(setModifier, composer, columnModifier);
                            h1_2 localTypography = b0_2.a;
                            // The channel name uses color Z.t_2.c and style field m; the same
                            // color is reused for the speaker symbol.
                            z0.G_2 nameStyle = ((a0_2) composer.l(localTypography)).m;
                            long nameColor = Z.t_2.c;
                            Z_2.b(channel.name, null, nameColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, nameStyle, composer,
                                    384, 3072, 57338);
                            // The EPG is read from the state in onRetry on every composition; a
                            // null EPG or a null currentProgram leaves the program line out.
                            ChannelEpg epg = (ChannelEpg) ((g1_2) onRetry).getValue();
                            Program program;
                            if (epg != null) {
                                program = epg.currentProgram;
                            } else {
                                program = null;
                            }
                            composer.a0(-2005425612);
                            if (program != null) {
                                z0.G_2 programStyle = ((a0_2) composer.l(localTypography)).o;
                                long programColor = AppColors.secondary;
                                Z_2.b(program.title, null, programColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                                        programStyle, composer, 384, 3072, 57338);
                            }
                            composer.r(false);
                            composer.r(true);
                            composer.a0(931695983);
                            // When showVolume is true, a speaker symbol follows the text column
                            // after a gap of 10.
                            if (showVolume) {
                                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifierCompanion, margin));
                                Z_2.b("\ud83d\udd0a", null, nameColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                        0, null, null, composer, 390, 0, 131066);
                            }
                            // Closes the speaker group and then the badge row; the column was
                            // closed earlier by the r(true) after the program group.
                            composer.r(false);
                            composer.r(true);
                        }
                        // Closes the badge group and then the box node, in both the player case
                        // and the hint case.
                        composer.r(false);
                        composer.r(true);
                    }
                    return s4.A_2.a;
                }
        }
    }
}
