/*
 * Provides three kinds of content through one g method, chosen by variant, each reading data as
 * its own type: 0 draws a cast member card in a Surface scope, 1 lays out the view of an ExoPlayer
 * in a BoxWithConstraints scope, and any other value draws a section title for a CategoryEntity in
 * a lazy-list item scope. Each branch first checks its scope argument with checkNotNullParameter,
 * draws only when its changed-flag test passes, calls U on the composer otherwise, and then
 * returns Unit.INSTANCE.
 */
package app.episodes.ui;

import G4.Intrinsics;
import androidx.media3.exoplayer.ExoPlayer;
import app.animation.MapperHandler;
import components.CoroutineRoom;
import app.database.CategoryEntity;
import s4.Unit;
import theme.Colors;
import app.tmdb.CastMember;

public final class MediaScreenLambda implements F4.f_2 {
    public final int variant;
    /**
     * Holds a CastMember, an ExoPlayer or a CategoryEntity depending on variant; a mismatch fails
     * with ClassCastException only when that branch casts it.
     */
    public final Object data;

    public MediaScreenLambda(Object data, int variant) {
        this.variant = variant;
        this.data = data;
    }

    @Override
    public final Object g(Object scope, Object composerArg, Object changedArg) {
        String title;
        switch (this.variant) {
            case 0:
                t.q_2 boxScope = (t.q_2) scope;
                G.s_2 composer = (G.s_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(boxScope, "$this$Surface");
                // Drawing is skipped only when the changed bits masked with 17 equal 16 and
                // composer.F() returns true. For example, 16 & 17 is 16, so the F() result
                // decides; 17 & 17 is 17, so the card is drawn.
                if ((intValue & 17) != 16 || !composer.F()) {
                    // Cast member card: round avatar (initial, photo on top), then name and optional role.
                    S.l_2 modifier = S.l_2.b;
                    S.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.n(modifier, 8);
                    S.e alignment = S.b_2.C;
                    t.v_2 columnMeasurePolicy = t.t_2.a(t.i_2.b, alignment, composer, 48);
                    int compositeKeyHash = composer.P;
                    G.s0 localMap = composer.n();
                    S.o_2 materialized = S.a_2.d(composer, paddedModifier);
                    q0.g_2.m.getClass();
                    q0.k_2 constructor = q0.f_2.b;
                    // If composer.a is not a G.e, G.d_2.L() is called and the branch stops with an
                    // exception; the same result is checked again before the inner box.
                    boolean validApplier = composer.a instanceof G.e;
                    if (!validApplier) {
                        G.d_2.L();
                        throw null;
                    }
                    // Each node, the column here and the avatar box below, runs the same fixed
                    // sequence: e0, then m(constructor) when composer.O_3 is true or n0()
                    // otherwise, then the measure policy, local map, key hash and modifier are
                    // written in that order.
                    composer.e0();
                    if (composer.O_3) {
                        composer.m(constructor);
                    } else {
                        composer.n0();
                    }
                    q0.e setMeasurePolicy = q0.f_2.e_2;
                    G.d_2.d0(setMeasurePolicy, composer, columnMeasurePolicy);
                    q0.e setLocalMap = q0.f_2.d;
                    G.d_2.d0(setLocalMap, composer, localMap);
                    q0.e setKeyHash = q0.f_2.f;
                    // The key hash is written only when O_3 is true or composer.P() returns a
                    // different value.
                    if (composer.O_3 || !Intrinsics.areEqual(composer.P(), compositeKeyHash)) {
                        W4.o_2.w(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                    }
                    q0.e setModifier = q0.f_2.c;
                    G.d_2.d0(setModifier, composer, materialized);
                    S.o_2 avatarModifier = androidx.compose.foundation.a_2.b(a.a_2.n(androidx.compose.foundation.layout.a_2.u(modifier, 80), y.f_2.a), Colors.cardBackground, Z.o_2.a);
                    o0.I_2 boxMeasurePolicy = t.n_2.e(S.b_2.t, false);
                    int boxKeyHash = composer.P;
                    G.s0 boxLocalMap = composer.n();
                    S.o_2 boxMaterialized = S.a_2.d(composer, avatarModifier);
                    if (!validApplier) {
                        G.d_2.L();
                        throw null;
                    }
                    composer.e0();
                    if (composer.O_3) {
                        composer.m(constructor);
                    } else {
                        composer.n0();
                    }
                    G.d_2.d0(setMeasurePolicy, composer, boxMeasurePolicy);
                    G.d_2.d0(setLocalMap, composer, boxLocalMap);
                    if (composer.O_3 || !Intrinsics.areEqual(composer.P(), boxKeyHash)) {
                        W4.o_2.w(boxKeyHash, composer, boxKeyHash, setKeyHash);
                    }
                    G.d_2.d0(setModifier, composer, boxMaterialized);
                    CastMember castMember = (CastMember) this.data;
                    String initial = O4.o_2.E0(1, castMember.name);
                    long mutedText = Colors.mutedText;
                    // If imageUrl is null, this letter stays the only content of the avatar.
                    O2.Z_2.b(initial, null, mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                    // The a0 call with a fixed key and the r(false) after the if both run on every
                    // pass, whether or not imageUrl is null.
                    composer.a0(-1161988244);
                    String imageUrl = castMember.imageUrl;
                    if (imageUrl != null) {
                        o0.L_2 contentScale = o0.k_2.a;
                        h3.p_2.b(imageUrl, null, androidx.compose.foundation.layout.a_2.c, null, contentScale, 0.0F, composer, 1573296, 4024);
                    }
                    composer.r(false);
                    composer.r(true);
                    t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(modifier, 6));
                    G.h1_2 localTypography = O2.b0_2.a;
                    z0.G_2 nameStyle = ((O2.a0_2) composer.l(localTypography)).n;
                    K0.g_2 centerAlign = new K0.g_2(3);
                    O2.Z_2.b(castMember.name, null, 0L, 0L, null, null, null, 0L, null, centerAlign, 0L, 2, false, 2, 0, null, nameStyle, composer, 0, 3120, 54782);
                    String role = castMember.role;
                    // A role that is null or that O4.o_2.i0 accepts becomes null, so only a
                    // remaining role gets its own text line, drawn in mutedText like the initial.
                    if (role == null || O4.o_2.i0(role)) {
                        role = null;
                    }
                    composer.a0(373860735);
                    if (role != null) {
                        z0.G_2 roleStyle = ((O2.a0_2) composer.l(localTypography)).o;
                        O2.Z_2.b(role, null, mutedText, 0L, null, null, null, 0L, null, new K0.g_2(3), 0L, 2, false, 1, 0, null, roleStyle, composer, 0, 3120, 54778);
                    }
                    composer.r(false);
                    composer.r(true);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 1:
                t.s_2 boxWithConstraintsScope = (t.s_2) scope;
                G.s_2 composer2 = (G.s_2) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
                // When the bits masked with 6 are zero, they are filled from composer2.g(scope): 4
                // if it returns true, 2 if it returns false.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.g(boxWithConstraintsScope) ? 4 : 2;
                }
                // Worked case: a starting value of 0 becomes 4 or 2, and 4 & 19 is 4 and 2 & 19 is
                // 2, neither equal to 18, so the layout runs; a value of 18 keeps its bits, since
                // 18 & 6 is 2, and gives 18, which leaves the choice to composer2.F().
                if ((intValue2 & 19) != 18 || !composer2.F()) {
                    long constraints = boxWithConstraintsScope.b;
                    // maxHeight stays infinite unless L0.a_2.c accepts the constraints; in that
                    // case it is converted from L0.a_2.g(constraints) through the k0 of the scope.
                    float maxHeight = Float.POSITIVE_INFINITY;
                    if (L0.a_2.c(constraints)) {
                        maxHeight = boxWithConstraintsScope.a.k0(L0.a_2.g(constraints));
                    }
                    composer2.a0(-1930053724);
                    ExoPlayer exoPlayer = (ExoPlayer) this.data;
                    boolean changed = composer2.i(exoPlayer);
                    Object factory = composer2.P();
                    if (changed || factory == G.m_2.a) {
                        // The factory is rebuilt and stored with k0 when composer2.i(exoPlayer)
                        // reports a change or the slot read by P() still holds G.m_2.a; otherwise
                        // the stored instance is reused.
                        factory = new PlayerViewFactory(exoPlayer, 1);
                        composer2.k0(factory);
                    }
                    F4.c_2 playerViewFactory = (F4.c_2) factory;
                    composer2.r(false);
                    S.g_2 boxAlignment = S.b_2.t;
                    androidx.compose.foundation.layout.b_2 boxScope2 = androidx.compose.foundation.layout.b_2.a;
                    // 16:9 video area sized from the available height.
                    S.o_2 videoModifier = androidx.compose.foundation.layout.a_2.s(boxScope2.a(boxAlignment), (16.0f * maxHeight) / 9.0f, maxHeight);
                    composer2.a0(-1930045004);
                    Object layerBlock = composer2.P();
                    if (layerBlock == G.m_2.a) {
                        // The two MapperHandler callbacks, built with 13 and 14, do not depend on
                        // the player, so each is created only when its slot holds G.m_2.a and is
                        // reused after that.
                        layerBlock = new MapperHandler(13);
                        composer2.k0(layerBlock);
                    }
                    F4.c_2 layerCallback = (F4.c_2) layerBlock;
                    composer2.r(false);
                    androidx.compose.ui.viewinterop.a_2.b(playerViewFactory, androidx.compose.ui.graphics.a_2.a(videoModifier, layerCallback), null, composer2, 0, 4);
                    S.o_2 boxScope3 = boxScope2.b();
                    composer2.a0(-1930039188);
                    Object drawBlock = composer2.P();
                    if (drawBlock == G.m_2.a) {
                        drawBlock = new MapperHandler(14);
                        composer2.k0(drawBlock);
                    }
                    F4.c_2 drawCallback = (F4.c_2) drawBlock;
                    composer2.r(false);
                    t.n_2.a(androidx.compose.ui.draw.a_2.a(boxScope3, drawCallback), composer2, 0);
                    break;
                } else {
                    composer2.U();
                    break;
                }
            default:
                u.c_2 itemScope = (u.c_2) scope;
                G.s_2 composer3 = (G.s_2) composerArg;
                int intValue3 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((intValue3 & 17) != 16 || !composer3.F()) {
                    CategoryEntity categoryEntity = (CategoryEntity) this.data;
                    String type = categoryEntity.type;
                    // Type mapping: "movie" gives Films, "series" gives Séries, and any other
                    // value gives Direct.
                    if (Intrinsics.areEqual(type, "movie")) {
                        title = "Films";
                    } else if (Intrinsics.areEqual(type, "series")) {
                        title = "Séries";
                    } else {
                        title = "Direct";
                    }
                    CoroutineRoom.SectionTitle(title, null, composer3, 0);
                    break;
                } else {
                    composer3.U();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
