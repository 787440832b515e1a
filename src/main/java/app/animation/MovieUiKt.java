/*
 * Draws the app's poster cards, age badges, tag lines, stream cards, section rows, pill buttons
 * and labelled text fields, and also builds a pinned-header state. Every drawing function follows
 * one pattern. It folds the caller's flags and per-argument comparison calls on the composer into
 * a "changed" bitmask, and takes the U() branch only when every argument field holds the value 2
 * and F() returns true. Otherwise it emits layout nodes, and it ends by storing a restart object
 * with the same arguments in the scope returned by v(). Values that must survive between calls are
 * read with P(), compared with the empty sentinel G.m_2.a, and stored with k0. TagLine feeds
 * AgeRatingBadge, DualLabelRow feeds PosterImage, and MovieItemCard calls itself once for ranked
 * items.
 */
package app.animation;

import G.a0_2;
import G.g0_2;
import G.g1_2;
import G.h1_2;
import G.l0_2;
import G.s0;
import G.y0_2;

import O2.V_2;
import O2.Z_2;
import O2.b0_2;

import android.content.Context;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.actions.DefaultValueProvider;
import app.actions.NavArgumentConfig;
import app.actions.ParamComposable;
import app.core.ImageUrlUtils;
import app.episodes.ui.ListSectionRenderer;
import app.theme.AppColors;
import app.theme.ThemeLocals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import r0.j0_2;

/**
 * Holds only static fields and static functions; nothing in this code creates an instance, and
 * being abstract it cannot be instantiated directly.
 */
public abstract class MovieUiKt {

    public static final h1_2 LocalStaticDefault;
    /**
     * LocalPrimaryDefault and LocalSecondaryDefault are built the same way, from
     * DefaultValueProvider(6) and a0_2.u, but they are two separate objects, so providing a value
     * for one leaves the other unchanged.
     */
    public static final G.D_2 LocalPrimaryDefault;
    public static final G.D_2 LocalSecondaryDefault;
    /**
     * MovieItemCard multiplies these sizes by LocalPosterScale. 112 by 168 is a 2:3 upright
     * poster. 224 by 126 is a 16:9 wide poster whose width is twice the upright width.
     */
    public static final float POSTER_WIDTH;
    public static final float POSTER_HEIGHT;
    public static final float WIDE_POSTER_WIDTH;
    public static final float WIDE_POSTER_HEIGHT;

    /* Multiplier applied to the poster sizes. */
    public static final h1_2 LocalPosterScale;
    /**
     * SectionHeader passes this single shared instance to its row content through q.g_2.a.a.
     */
    public static final ChipPadding CHIP_PADDING;
    /**
     * Used as SectionHeader's padding when bit 0x80 of its defaults mask is set.
     */
    public static final float SECTION_PADDING;

    /* Age ratings such as "-12" are drawn as round badges. */
    public static final O4.l_2 AGE_RATING_PATTERN;

    static {
        // These assignments run once, before any static function here can use the fields, and each
        // field is assigned exactly once.
        LocalStaticDefault = new h1_2(new DefaultValueProvider(5));
        LocalPrimaryDefault = new G.D_2(new DefaultValueProvider(6), a0_2.u);
        LocalSecondaryDefault = new G.D_2(new DefaultValueProvider(6), a0_2.u);
        POSTER_WIDTH = 112;
        POSTER_HEIGHT = 168;
        WIDE_POSTER_WIDTH = 224;
        WIDE_POSTER_HEIGHT = 126;
        LocalPosterScale = new h1_2(new DefaultValueProvider(7));
        CHIP_PADDING = new ChipPadding();
        SECTION_PADDING = 48;
        // The pattern is anchored at both ends, so "-12" and "-3" match, while "12", "-123" and
        // "-12 ans" do not. The same pattern decides badge versus outline in AgeRatingBadge and
        // age tag versus text in TagLine.
        AGE_RATING_PATTERN = new O4.l_2("^-\\d{1,2}$");
    }

    /**
     * Draws one age label in one of two ways. A label matching AGE_RATING_PATTERN becomes a round
     * badge of diameter size with centred text. Any other label becomes outlined text. Argument
     * fields in flags: age in bits 1-2 (mask 6), size in bits 4-5 (mask 0x30). A field already set
     * by the caller skips the g/d comparison for that argument.
     */
    public static final void AgeRatingBadge(String age, float size, G.s_2 composer, int flags) {
        // The null check on age runs before the composer is touched, so a null age fails without
        // opening any group.
        G4.k_2.f(age, "age");
        composer.c0(-1883926188);
        int changed;
        // When the caller left age's field at zero, g(age) decides between 4 and 2. For example,
        // flags 0 with g returning true gives changed 4.
        if ((flags & 6) == 0) {
            changed = (composer.g(age) ? 4 : 2) | flags;
        } else {
            changed = flags;
        }
        int changed2 = (flags & 0x30) == 0 ? changed | (composer.d(size) ? 32 : 16) : changed;
        // 0x13 keeps bit 0, bit 1 (age field value 2) and bit 4 (size field value 16). With flags
        // 0, g false and d false, changed2 is 2|16 = 18 and the U() path is possible. With g true
        // it is 4|16 = 20, masked to 16, so the badge is drawn.
        if ((changed2 & 0x13) == 18 && composer.F()) {
            composer.U();
        } else {
            composer.a0(-362386064);
            // a0 opens a group that both branches close with r(false) before they diverge, so the
            // outline branch can return early without leaving it open.
            if (!AGE_RATING_PATTERN.d(age)) {
                // Any other rating is plain text in a thin rounded outline
                z0.G_2 labelStyle = ((O2.a0_2) composer.l(b0_2.a)).o;
                long borderColor = AppColors.secondaryText;
                float borderWidth = 1;
                y.e shape = y.f_2.a(4);
                Z.P_2 brush = new Z.P_2(borderColor);
                // The outline is 1 wide with corner radius 4 from y.f_2.a(4), and the text sits 6
                // inside it in the secondary text color. Only age's field (changed2 & 0xe) is
                // forwarded to Z_2.b.
                Z_2.b(age, androidx.compose.foundation.layout.a_2.o(new BorderModifierNodeElement(borderWidth, brush, shape), 6, borderWidth),
                        borderColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                        changed2 & 0xe, 0, 65528);
                // This branch returns here, so it registers its own restart object, with last
                // argument 0, instead of reaching the shared one at the end, which uses 1.
                composer.r(false);
                y0_2 scope = composer.v();
                if (scope != null) {
                    scope.d = new AgeRatingBadgeRestart(age, size, flags, 0);
                }
                return;
            }
            composer.r(false);
            // The badge is a size-by-size square, filled and clipped to the circle shape, then
            // ringed with a border of width size / 22. For size 44 the border is 2.
            S.o_2 sizeModifier = androidx.compose.foundation.layout.a_2.u(S.l_2.b, size);
            long backgroundColor = Z.t_2.c;
            y.e circle = y.f_2.a;
            S.o_2 background = androidx.compose.foundation.a_2.b(sizeModifier, backgroundColor, circle);
            long ringColor = Z.o_2.c(855638016);
            Z.P_2 brush = new Z.P_2(ringColor);
            S.o_2 badgeModifier = background.i(new BorderModifierNodeElement(size / 22.0F, brush, circle));
            // What follows is the node-building sequence that every layout in this file repeats.
            // Take the composite key P and the local map n(), turn the modifier into materialized
            // form, check the applier, then either create the node with m(nodeFactory) or reuse it
            // with n0(), and set policy, locals, key and modifier through d0.
            o0.I_2 measurePolicy = t.n_2.e(S.b_2.t, false);
            int compositeKey = composer.P;
            s0 localMap = composer.n();
            S.o_2 materialized = S.a_2.d(composer, badgeModifier);
            q0.g_2.m.getClass();
            q0.k_2 nodeFactory = q0.f_2.b;
            // A node is only built when composer.a is a G.e; otherwise G.d_2.L() runs and the
            // method exits through throw null.
            if (!(composer.a instanceof G.e)) {
                G.d_2.L();
                throw null;
            }
            composer.e0();
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.n0();
            }
            // The measure policy, local map and modifier are always written through d0. The
            // composite key is written only on the O_3 path or when the stored value from P()
            // differs from compositeKey.
            G.d_2.d0(q0.f_2.e_2, composer, measurePolicy);
            G.d_2.d0(q0.f_2.d, composer, localMap);
            q0.e setCompositeKey = q0.f_2.f;
            if (composer.O_3 || !G4.k_2.a(composer.P(), compositeKey)) {
                W4.o_2.w(compositeKey, composer, compositeKey, setCompositeKey);
            }
            G.d_2.d0(q0.f_2.c, composer, materialized);
            // The font size is 0.42 × size, so a 44 badge gets text of about 18.5. The text uses
            // weight E0.k_2.v and spacing from a0(-0.5), with the value 1 in the position the
            // outline text gives 0. The 0x180 added to age's field fixes the flags for the color
            // argument Z.t_2.b.
            Z_2.b(age, null, Z.t_2.b, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    new z0.G_2(0L, y5.g_2.k0(0.42F * size, 4294967296L), E0.k_2.v, y5.g_2.a0(-0.5), null, 0, 0L,
                    new z0.u_2(), 16252793), composer, changed2 & 0xe | 0x180, 3072, 57338);
            // r(true) closes the circle's node, matching the e0 above.
            composer.r(true);
        }
        y0_2 scope = composer.v();
        if (scope != null) {
            scope.d = new AgeRatingBadgeRestart(age, size, flags, 1);
        }
    }

    /**
     * Shows text as a stack of two image layers, using DualLabelRow's lists as shared state. urls
     * holds the URL per layer, loadedUrls records what each layer reported, alphas holds one
     * animatable value per layer, and frontLayer says which index is in front.
     * SwapAnimationCoroutine is rebuilt when text changes and works on those same objects. Flags:
     * text in bits 1-2, modifier in bits 4-5.
     */
    public static final void DualLabelRow(String text, S.o_2 modifier, G.s_2 composer, int flags) {
        composer.c0(715620663);
        int changed;
        if ((flags & 6) == 0) {
            changed = (composer.g(text) ? 4 : 2) | flags;
        } else {
            changed = flags;
        }
        if ((flags & 0x30) == 0) {
            changed |= composer.g(modifier) ? 32 : 16;
        }
        if ((changed & 0x13) == 18 && composer.F()) {
            composer.U();
        } else {
            composer.a0(336874704);
            // The URL list is created once with text in slot 0 and null in slot 1. After that the
            // same Q.r instance is reused, and only SwapAnimationCoroutine, which holds it, can
            // change its entries.
            Object cachedUrls = composer.P();
            a0_2 empty = G.m_2.a;
            if (cachedUrls == empty) {
                String[] initial = {text, null};
                Q.r newUrls = new Q.r();
                newUrls.addAll(t4.l_2.z0(initial));
                composer.k0(newUrls);
                cachedUrls = newUrls;
            }
            Q.r urls = (Q.r) cachedUrls;
            Object cachedLoaded = B2.c_2.g(composer, false, 336877434);
            if (cachedLoaded == empty) {
                // loadedUrls starts as two nulls and is handed both to the swap coroutine and to
                // each layer's ListItemAccessor.
                String[] initial = {null, null};
                Q.r newLoaded = new Q.r();
                newLoaded.addAll(t4.l_2.z0(initial));
                composer.k0(newLoaded);
                cachedLoaded = newLoaded;
            }
            Q.r loadedUrls = (Q.r) cachedLoaded;
            Object cachedAlphas = B2.c_2.g(composer, false, 336880512);
            if (cachedAlphas == empty) {
                // Layer 0 starts at alpha 1 and layer 1 at alpha 0, so before any swap only the
                // first URL shows.
                cachedAlphas = t4.n_2.R(new n.b_2[]{n.c_2.a(1.0F), n.c_2.a(0.0F)});
                composer.k0(cachedAlphas);
            }
            List alphas = (List) cachedAlphas;
            Object cachedFront = B2.c_2.g(composer, false, 336884711);
            if (cachedFront == empty) {
                // frontLayer starts at 0 and is read as an int through j(). The loop below relies
                // on it being 0 or 1, because the other layer is computed as 1 minus it.
                cachedFront = G.d_2.P(0);
                composer.k0(cachedFront);
            }
            l0_2 frontLayer = (l0_2) cachedFront;
            composer.r(false);
            composer.a0(336888781);
            // The swap object is rebuilt only when text's field equals 4 or i(alphas) reports a
            // change. Otherwise the instance that captured the earlier text is kept.
            boolean effectChanged = (changed & 0xe) == 4 | composer.i(alphas);
            Object cachedEffect = composer.P();
            if (effectChanged || cachedEffect == empty) {
                SwapAnimationCoroutine swap = new SwapAnimationCoroutine(text, urls, alphas, frontLayer, loadedUrls, null);
                composer.k0(swap);
                cachedEffect = swap;
            }
            F4.e effect = (F4.e) cachedEffect;
            composer.r(false);
            // Text is passed next to the effect, so the effect is tied to the current text value.
            G.d_2.e(effect, composer, text);
            o0.I_2 measurePolicy = t.n_2.e(S.b_2.p, false);
            int compositeKey = composer.P;
            s0 localMap = composer.n();
            S.o_2 materialized = S.a_2.d(composer, modifier);
            q0.g_2.m.getClass();
            q0.k_2 nodeFactory = q0.f_2.b;
            if (!(composer.a instanceof G.e)) {
                G.d_2.L();
                throw null;
            }
            composer.e0();
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.n0();
            }
            G.d_2.d0(q0.f_2.e_2, composer, measurePolicy);
            G.d_2.d0(q0.f_2.d, composer, localMap);
            q0.e setCompositeKey = q0.f_2.f;
            if (composer.O_3 || !G4.k_2.a(composer.P(), compositeKey)) {
                W4.o_2.w(compositeKey, composer, compositeKey, setCompositeKey);
            }
            G.d_2.d0(q0.f_2.c, composer, materialized);
            composer.a0(-737174359);
            // The layers are visited as front, then the other one. With frontLayer 0 the order is
            // 0, 1; with frontLayer 1 it is 1, 0.
            Iterator layers = t4.n_2.R(new Integer[]{frontLayer.j(), 1 - frontLayer.j()}).iterator();
            while (layers.hasNext()) {
                int layer = ((Number) layers.next()).intValue();
                String layerUrl = (String) urls.get(layer);
                composer.a0(-737172664);
                // A layer whose URL is null, or is rejected by i0, emits no image, but its
                // a0/r(false) group is still opened and closed.
                if (layerUrl != null && !O4.o_2.i0(layerUrl)) {
                    // Y receives layer as a key, so each layer's cached alpha block and callback
                    // stay with that layer when the visiting order flips.
                    composer.Y(-1002882762, layer);
                    composer.a0(-1002880346);
                    boolean alphaChanged = composer.i(alphas) | composer.e(layer);
                    Object cachedAlpha = composer.P();
                    if (alphaChanged || cachedAlpha == empty) {
                        // The alpha block reads alphas at this layer's index and is rebuilt when
                        // alphas or layer changes.
                        cachedAlpha = new LayerAlphaLambda(layer, alphas, 0);
                        composer.k0(cachedAlpha);
                    }
                    F4.c_2 alphaBlock = (F4.c_2) cachedAlpha;
                    composer.r(false);
                    S.o_2 layerModifier = androidx.compose.ui.graphics.a_2.a(androidx.compose.foundation.layout.a_2.c, alphaBlock);
                    composer.a0(-1002879428);
                    boolean loadedChanged = composer.e(layer) | composer.g(layerUrl);
                    Object cachedOnLoaded = composer.P();
                    if (loadedChanged || cachedOnLoaded == empty) {
                        // The callback captures loadedUrls, layer and layerUrl, and is rebuilt
                        // when the layer or its URL changes. A layer that switches URL therefore
                        // reports the new one, not a stale one.
                        cachedOnLoaded = new ListItemAccessor(loadedUrls, layer, layerUrl, 0);
                        composer.k0(cachedOnLoaded);
                    }
                    F4.a_2 onLoaded = (F4.a_2) cachedOnLoaded;
                    composer.r(false);
                    // Flags 0 leaves every field of PosterImage empty, so PosterImage compares
                    // url, modifier and onLoaded itself.
                    PosterImage(0, onLoaded, composer, layerModifier, layerUrl);
                    composer.r(false);
                }
                composer.r(false);
            }
            composer.r(false);
            composer.r(true);
        }
        y0_2 scope = composer.v();
        if (scope != null) {
            scope.d = new ScreenWrapper(text, modifier, flags, 0);
        }
    }

    /**
     * Loads one poster image at width 1280 and fills the modifier with it, cropped and aligned by
     * S.b_2.r. onLoaded is wrapped into the state callback. Argument fields: url in bits 1-2,
     * modifier in bits 4-5, onLoaded in bits 7-8 (mask 0x180). The parameter order differs from
     * the field order.
     */
    public static final void PosterImage(int flags, F4.a_2 onLoaded, G.s_2 composer, S.o_2 modifier, String url) {
        String requestUrl = url;
        composer.c0(-1069428776);
        int changed;
        if ((flags & 6) == 0) {
            changed = (composer.g(url) ? 4 : 2) | flags;
        } else {
            changed = flags;
        }
        if ((flags & 0x30) == 0) {
            changed |= composer.g(modifier) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            changed |= composer.i(onLoaded) ? 256 : 128;
        }
        // 0x93 tests bit 0 and bits 1, 4 and 7. Only when all three fields hold 2 (2 + 16 + 128 =
        // 146) can the U() path be taken.
        if ((changed & 0x93) == 146 && composer.F()) {
            composer.U();
        } else {
            Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.b);
            composer.a0(1310607635);
            // The image request is rebuilt only when url's field equals 4. A new modifier or
            // callback reuses the request already stored.
            boolean urlChanged = (changed & 0xe) == 4;
            Object cachedRequest = composer.P();
            a0_2 empty = G.m_2.a;
            if (urlChanged || cachedRequest == empty) {
                q3.h_2 builder = new q3.h_2(context);
                O4.l_2 tmdbPattern = ImageUrlUtils.tmdbImagePattern;
                // Images are requested from the TMDB CDN at width 1280
                if (url != null && !O4.o_2.i0(url)) {
                    if (!O4.o_2.Y(url, "image.tmdb.org", false)) {
                        O4.i_2 match = ImageUrlUtils.hashedImageNamePattern.b(url, 0);
                        if (match != null) {
                            Object name = ((O4.h_2) match.a()).get(1);
                            Object extension = ((O4.h_2) match.a()).get(2);
                            requestUrl = "https://image.tmdb.org/t/p/w1280/" + name + "." + extension;
                        } else {
                            requestUrl = ImageUrlUtils.rewriteTmdbWidth(1280, url);
                        }
                    } else {
                        requestUrl = ImageUrlUtils.rewriteTmdbWidth(1280, url);
                    }
                }
                // requestUrl starts equal to url, so a null URL, or one rejected by i0, reaches
                // the builder unchanged.
                builder.c = requestUrl;
                builder.s = Boolean.FALSE;
                builder.n = t3.b_2.a;
                cachedRequest = builder.a();
                composer.k0(cachedRequest);
            }
            q3.i_2 request = (q3.i_2) cachedRequest;
            composer.r(false);
            o0.L_2 crop = o0.k_2.a;
            S.g_2 alignment = S.b_2.r;
            composer.a0(1310626906);
            Object cachedDrawBlock = composer.P();
            if (cachedDrawBlock == empty) {
                // The draw block is created once, from NavArgumentConfig(29), and never rebuilt,
                // because its slot is only filled when empty.
                cachedDrawBlock = new NavArgumentConfig(29);
                composer.k0(cachedDrawBlock);
            }
            F4.c_2 drawBlock = (F4.c_2) cachedDrawBlock;
            composer.r(false);
            S.o_2 imageModifier = androidx.compose.ui.draw.a_2.c(modifier, drawBlock);
            composer.a0(1310624284);
            // The state callback is rebuilt only when onLoaded's field equals 256, the value set
            // when i(onLoaded) returns true.
            boolean callbackChanged = (changed & 0x380) == 256;
            Object cachedOnState = composer.P();
            if (callbackChanged || cachedOnState == empty) {
                cachedOnState = new ScrollDeltaConsumer(onLoaded, 0);
                composer.k0(cachedOnState);
            }
            F4.c_2 onState = (F4.c_2) cachedOnState;
            composer.r(false);
            composer.b0(1693837359);
            h3.w_2 equalityDelegate = h3.p_2.b;
            g3.k_2 imageLoader = h3.p_2.f(h3.x_2.a, composer);
            composer.b0(-1481548872);
            // The request, h3.p_2.b and the loader from h3.p_2.f are bundled into one state
            // object, which h3.p_2.a draws with the crop scale and alpha 1.0.
            h3.q_2 imageState = new h3.q_2(request, equalityDelegate, imageLoader);
            r3.e imageDefault = app.poster.D_2.b;
            h3.p_2.a(imageState, null, imageModifier, h3.n_2.I, onState == null ? null : new StateChangeCallback(null, onState, null),
                    alignment, crop, 1.0F, null, 1, true, composer, 1769520, 0);
            composer.r(false);
            composer.r(false);
        }
        y0_2 scope = composer.v();
        if (scope != null) {
            // ClickAction receives url and the other arguments in field order, while PosterImage's
            // own parameter order is different; a restart path built from this object has to keep
            // that mapping.
            scope.d = new ClickAction(url, modifier, onLoaded, flags);
        }
    }

    /**
     * Opens a dialog with the title and option list, dismissed through onDismiss. The focus
     * requester and a Boolean state starting at false are passed with the title, options and
     * onDismiss into ListChannelContent, which forms the dialog body. Flags: title bits 1-2,
     * options bits 4-5, onDismiss bits 7-8.
     */
    public static final void OptionsDialog(String title, List options, F4.a_2 onDismiss, G.s_2 composer, int flags) {
        G4.k_2.f(title, "title");
        G4.k_2.f(options, "options");
        G4.k_2.f(onDismiss, "onDismiss");
        composer.c0(1769797937);
        int changed;
        if ((flags & 6) == 0) {
            changed = (composer.g(title) ? 4 : 2) | flags;
        } else {
            changed = flags;
        }
        if ((flags & 0x30) == 0) {
            changed |= composer.i(options) ? 32 : 16;
        }
        int changed2 = (flags & 0x180) == 0 ? changed | (composer.i(onDismiss) ? 256 : 128) : changed;
        if ((changed2 & 0x93) == 146 && composer.F()) {
            composer.U();
        } else {
            composer.a0(1549371549);
            Object cachedRequester = composer.P();
            a0_2 empty = G.m_2.a;
            // The requester comes from q0.u_2.a when the slot is empty; otherwise the cached
            // object is reused.
            X.q_2 focusRequester = (X.q_2) (cachedRequester == empty ? q0.u_2.a(composer) : cachedRequester);
            Object cachedFlag = B2.c_2.g(composer, false, 1549376578);
            if (cachedFlag == empty) {
                // The flag state starts at Boolean.FALSE and is shared with the body content
                // through ListChannelContent.
                cachedFlag = G.d_2.R(Boolean.FALSE, a0_2.u);
                composer.k0(cachedFlag);
            }
            g0_2 flagState = (g0_2) cachedFlag;
            composer.r(false);
            // changed2 >> 6 & 0xe moves onDismiss's field from bits 7-9 into bits 1-3, the slot
            // for I4.a_2.d's first argument. The 0x1b0 supplies fixed field values for the next
            // two arguments.
            I4.a_2.d(onDismiss, new P0.x_2(3), O.c_2.c(837783368, composer, new ListChannelContent(focusRequester, flagState, title, options, onDismiss)), composer,
                    changed2 >> 6 & 0xe | 0x1b0, 0);
        }
        y0_2 scope = composer.v();
        if (scope != null) {
            scope.d = new ParamComposable(title, options, onDismiss, flags, 1);
        }
    }

    /**
     * Draws a stream card. It layers a gradient background, a picture or large faded logo, a
     * darkening overlay and an optional small logo at the top start. At the bottom start sits a
     * column with the title, DIRECT/REPLAY tags, subtitle and an optional progress bar. Only info
     * is compared, in bits 1-2.
     */
    public static final void StreamInfoCard(StreamInfo info, G.s_2 composer, int flags) {
        composer.c0(2009278914);
        // With one argument the U() test is (changed & 3) == 2, true only when g(info) returned
        // false or the caller supplied a field with low bits 2.
        if ((((flags & 6) == 0 ? (composer.g(info) ? 4 : 2) | flags : flags) & 3) == 2 && composer.F()) {
            composer.U();
        } else {
            long accent = ((Z.t_2) composer.l(ThemeLocals.LocalAccentColor)).a;
            S.l_2 base = S.l_2.b;
            Z.t_2[] gradientColors = new Z.t_2[2];
            long topColor = Z.o_2.e(4281084980L);
            gradientColors[0] = new Z.t_2(topColor);
            long bottomColor = Z.o_2.e(4279374358L);
            gradientColors[1] = new Z.t_2(bottomColor);
            List colorList = t4.n_2.R(gradientColors);
            // The background gradient uses exactly the two colors collected in colorList, in
            // order, passed to Z.C_2 with fixed remaining arguments.
            Z.C_2 gradient = new Z.C_2(colorList, null, 0L, 9187343241974906880L, 0);
            FillElement fill = androidx.compose.foundation.layout.a_2.c;
            S.o_2 background = androidx.compose.foundation.a_2.a(fill, gradient);
            S.g_2 topStart = S.b_2.p;
            o0.I_2 boxPolicy = t.n_2.e(topStart, false);
            int boxKey = composer.P;
            s0 boxLocals = composer.n();
            S.o_2 boxModifier = S.a_2.d(composer, background);
            q0.g_2.m.getClass();
            q0.k_2 nodeFactory = q0.f_2.b;
            // hasApplier is checked once and reused for the three nested nodes below, since
            // composer.a is the same object throughout.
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
            G.d_2.d0(setMeasurePolicy, composer, boxPolicy);
            q0.e setLocalMap = q0.f_2.d;
            G.d_2.d0(setLocalMap, composer, boxLocals);
            q0.e setCompositeKey = q0.f_2.f;
            if (composer.O_3 || !G4.k_2.a(composer.P(), boxKey)) {
                W4.o_2.w(boxKey, composer, boxKey, setCompositeKey);
            }
            q0.e setModifier = q0.f_2.c;
            G.d_2.d0(setModifier, composer, boxModifier);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            String imageUrl = info.imageUrl;
            o0.L_2 fit = o0.k_2.b;
            String logoUrl = info.logoUrl;
            // The picture slot has three cases. With imageUrl, the image fills the box cropped.
            // With only logoUrl, the logo is drawn at 110 by 64, aligned by S.b_2.u, inset by 14,
            // at alpha 0.35. With neither, only an empty group is recorded.
            if (imageUrl != null) {
                composer.a0(2039143872);
                o0.L_2 crop = o0.k_2.a;
                h3.p_2.b(info.imageUrl, null, fill, null, crop, 0.0F, composer, 1573296, 4024);
                composer.r(false);
            } else if (logoUrl != null) {
                composer.a0(2039341466);
                // Without a picture the logo is drawn large and faded instead
                S.o_2 logoModifier = T2.u_2.i(androidx.compose.foundation.layout.a_2.v(androidx.compose.foundation.layout.a_2.r(boxScope.a(S.b_2.u),
                        0.0F, 0.0F, 14, 0.0F, 11), 110, 64), 0.35F);
                h3.p_2.b(info.logoUrl, null, logoModifier, null, fit, 0.0F, composer, 1572912, 4024);
                composer.r(false);
            } else {
                composer.a0(2039682621);
                composer.r(false);
            }
            // The overlay is clear up to 25% of the height and reaches the shade color at the
            // bottom. It is drawn after the picture, so it lies over it and behind the text.
            s4.k_2[] stops = new s4.k_2[2];
            Float firstStop = 0.25F;
            long clearColor = Z.t_2.f;
            Z.t_2 firstColor = new Z.t_2(clearColor);
            stops[0] = new s4.k_2(firstStop, firstColor);
            Float lastStop = 1.0F;
            long shadeColor = Z.o_2.e(3858759680L);
            Z.t_2 lastColor = new Z.t_2(shadeColor);
            stops[1] = new s4.k_2(lastStop, lastColor);
            t.n_2.a(androidx.compose.foundation.a_2.a(fill, Q3.j_2.m(stops)), composer, 6);
            // The small logo appears in one of two forms. With both a picture and a logo, it is 42
            // by 22 on a rounded backdrop with padding 5 and 3. With a logo alone it is 48 by 26
            // with no backdrop. Both are inset 8 from the top start. Logo-only cards therefore
            // show the logo twice: faded and large, and small in the corner.
            if (logoUrl != null && info.imageUrl != null) {
                composer.a0(2039884493);
                S.o_2 logoModifier = androidx.compose.foundation.layout.a_2.v(androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.n(boxScope.a(topStart),
                        8), Z.o_2.e(3003121664L), y.f_2.a(4)), 5, 3), 42, 22);
                h3.p_2.b(info.logoUrl, null, logoModifier, null, fit, 0.0F, composer, 1572912, 4024);
                composer.r(false);
            } else if (logoUrl != null) {
                composer.a0(2040281510);
                S.o_2 logoModifier = androidx.compose.foundation.layout.a_2.v(androidx.compose.foundation.layout.a_2.n(boxScope.a(topStart),
                        8), 48, 26);
                h3.p_2.b(info.logoUrl, null, logoModifier, null, fit, 0.0F, composer, 1572912, 4024);
                composer.r(false);
            } else {
                composer.a0(2040518877);
                composer.r(false);
            }
            S.o_2 bottomStart = boxScope.a(S.b_2.v);
            float horizontalPadding = 10;
            // The text column is aligned by S.b_2.v, with horizontal padding 10 and 9 at the
            // bottom, as passed to r.
            S.o_2 columnPadding = androidx.compose.foundation.layout.a_2.r(bottomStart, horizontalPadding, 0.0F, horizontalPadding, 9, 2);
            t.v_2 columnPolicy = t.t_2.a(t.i_2.b, S.b_2.B, composer, 0);
            int columnKey = composer.P;
            s0 columnLocals = composer.n();
            S.o_2 columnModifier = S.a_2.d(composer, columnPadding);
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
            G.d_2.d0(setLocalMap, composer, columnLocals);
            if (composer.O_3 || !G4.k_2.a(composer.P(), columnKey)) {
                W4.o_2.w(columnKey, composer, columnKey, setCompositeKey);
            }
            G.d_2.d0(setModifier, composer, columnModifier);
            h1_2 typographyLocal = b0_2.a;
            z0.G_2 titleBase = ((O2.a0_2) composer.l(typographyLocal)).i;
            E0.k_2 titleWeight = E0.k_2.u;
            z0.G_2 titleStyle = z0.G_2.a(titleBase, 0L, titleWeight, null, 0L, null, 0L, null, 16777211);
            long white = Z.t_2.c;
            // The title uses the typography entry i with weight E0.k_2.u, drawn in Z.t_2.c.
            Z_2.b(info.title, null, white, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, titleStyle, composer, 384, 3120,
                    55290);
            float smallGap = 3;
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(base, smallGap));
            S.f_2 centerVertically = S.b_2.z;
            t.H_2 rowPolicy = t.G_2.a(t.i_2.a, centerVertically, composer, 48);
            int rowKey = composer.P;
            s0 rowLocals = composer.n();
            S.o_2 rowModifier = S.a_2.d(composer, base);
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
            G.d_2.d0(setMeasurePolicy, composer, rowPolicy);
            G.d_2.d0(setLocalMap, composer, rowLocals);
            if (composer.O_3 || !G4.k_2.a(composer.P(), rowKey)) {
                W4.o_2.w(rowKey, composer, rowKey, setCompositeKey);
            }
            G.d_2.d0(setModifier, composer, rowModifier);
            composer.a0(-740903708);
            // Each tag is followed by a 6-wide spacer. When both isLive and isReplay are set,
            // DIRECT comes first, then REPLAY, then the subtitle.
            if (info.isLive) {
                z0.G_2 tagStyle = z0.G_2.a(((O2.a0_2) composer.l(typographyLocal)).o, 0L, titleWeight, null, 0L, null, 0L, null, 16777211);
                Z_2.b("DIRECT",
                        androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.a_2.b(base, accent, y.f_2.a(smallGap)),
                        4, 1), white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tagStyle, composer, 390, 0,
                        65528);
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(base, 6));
            }
            composer.r(false);
            composer.a0(-740891853);
            if (info.isReplay) {
                z0.G_2 tagStyle = z0.G_2.a(((O2.a0_2) composer.l(typographyLocal)).o, 0L, titleWeight, null, 0L, null, 0L, null, 16777211);
                Z_2.b("⟲ REPLAY",
                        androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.a_2.b(base,
                        Z.o_2.c(1728053247), y.f_2.a(smallGap)), 4, 1), white, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, tagStyle, composer, 390, 0, 65528);
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(base, 6));
            }
            composer.r(false);
            z0.G_2 subtitleStyle = ((O2.a0_2) composer.l(typographyLocal)).o;
            long subtitleColor = Z.o_2.e(4292730333L);
            Z_2.b(info.subtitle, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, subtitleStyle, composer, 384, 3072,
                    57338);
            composer.r(true);
            composer.a0(-746366725);
            Number progress = info.progress;
            // The bar only appears when progress is non-null. It is a full-width track of height
            // 3, rounded 2, with a filled box inside whose width fraction is derived from the
            // progress value by R with the bounds 0.02 and 1.0.
            if (progress != null) {
                float fraction = progress.floatValue();
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(base, 5));
                S.o_2 track = a.a_2.n(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.h(base,
                        1.0F), smallGap), y.f_2.a(2));
                long trackColor = Z.o_2.c(1442840575);
                Q3.j_2 rectangle = Z.o_2.a;
                S.o_2 trackBackground = androidx.compose.foundation.a_2.b(track, trackColor, rectangle);
                o0.I_2 trackPolicy = t.n_2.e(topStart, false);
                int trackKey = composer.P;
                s0 trackLocals = composer.n();
                S.o_2 trackModifier = S.a_2.d(composer, trackBackground);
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
                G.d_2.d0(setLocalMap, composer, trackLocals);
                if (composer.O_3 || !G4.k_2.a(composer.P(), trackKey)) {
                    W4.o_2.w(trackKey, composer, trackKey, setCompositeKey);
                }
                G.d_2.d0(setModifier, composer, trackModifier);
                t.n_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.h(base,
                        S2.A_2.R(fraction, 0.02F, 1.0F)), smallGap), accent, rectangle), composer, 0);
                composer.r(true);
            }
            composer.r(false);
            composer.r(true);
            composer.r(true);
        }
        y0_2 scope = composer.v();
        if (scope != null) {
            // The restart object is ListSectionRenderer with kind 2, holding info and the original
            // flags.
            scope.d = new ListSectionRenderer(info, flags, 2);
        }
    }

    /**
     * Lays out a row of tags separated by middle dots. Tags are cleaned and shortened, ratings
     * become AgeRatingBadge circles, and the longest plain label gets weight 1 so it takes the
     * leftover width and is cut off first. Flags: tags bits 1-2, style bits 4-5, color bits 7-8.
     */
    public static final void TagLine(List tags, z0.G_2 style, long color, S.o_2 modifier, G.s_2 composer, int flags) {
        G4.k_2.f(style, "style");
        composer.c0(1431370288);
        int changed;
        if ((flags & 6) == 0) {
            changed = (composer.i(tags) ? 4 : 2) | flags;
        } else {
            changed = flags;
        }
        if ((flags & 0x30) == 0) {
            changed |= composer.g(style) ? 32 : 16;
        }
        // 0xc00 is always set on modifier's field, so the modifier argument never prevents the U()
        // path.
        int changed2 = ((flags & 0x180) == 0 ? changed | (composer.f(color) ? 256 : 128) : changed) | 0xc00;
        S.o_2 usedModifier;
        // The condition is inverted: the tags are drawn unless all four fields hold 2 (total 1170)
        // and F() is true.
        if ((changed2 & 0x493) != 1170 || !composer.F()) {
            S.l_2 base = S.l_2.b;
            // Labels are prepared in order: f0 builds nonNull from tags, each entry is trimmed
            // with F0, entries that end up empty are dropped, then long ones are shortened.
            // Positions in labels therefore no longer match positions in tags.
            ArrayList nonNull = t4.m_2.f0(tags);
            ArrayList trimmed = new ArrayList<>(t4.o_2.V(nonNull, 10));
            for (String tag : (ArrayList<String>) nonNull) {
                trimmed.add(O4.o_2.F0(tag).toString());
            }
            ArrayList nonEmpty = new ArrayList<>();
            for (Object tag : trimmed) {
                if (((String) tag).length() > 0) {
                    nonEmpty.add(tag);
                }
            }
            ArrayList labels = new ArrayList<>(t4.o_2.V(nonEmpty, 10));
            Iterator labelIterator = nonEmpty.iterator();
            while (labelIterator.hasNext()) {
                String label = (String) labelIterator.next();
                // Long comma-separated lists keep only their first two entries
                if (label.length() > 32) {
                    int commas = 0;
                    for (int index = 0; index < label.length(); index++) {
                        if (label.charAt(index) == ',') {
                            commas++;
                        }
                    }
                    if (commas >= 2) {
                        label = t4.m_2.n0(t4.m_2.z0(O4.o_2.v0(label, new String[]{", "}), 2), ", ", null, null, null, 62);
                    }
                }
                labels.add(label);
            }
            // The range runs from 0 to size - 1. With no labels it is 0 to -1, which is empty, so
            // textIndices stays empty and widestIndex becomes null.
            L4.b_2 indices = new L4.d_2(0, labels.size() - 1, 1);
            ArrayList textIndices = new ArrayList<>();
            Iterator indexIterator = indices.iterator();
            O4.l_2 agePattern;
            while (true) {
                boolean hasNext = ((L4.c_2) indexIterator).r;
                agePattern = AGE_RATING_PATTERN;
                if (!hasNext) {
                    break;
                }
                Object index = ((t4.y_2) indexIterator).next();
                int position = ((Number) index).intValue();
                // Only labels that are neither age ratings nor "Tous publics" can receive the
                // weight.
                if (!agePattern.d((CharSequence) labels.get(position)) && !G4.k_2.a(labels.get(position), "Tous publics")) {
                    textIndices.add(index);
                }
            }
            // The longest plain label takes the remaining row width
            Iterator candidates = textIndices.iterator();
            // Ties go to the earliest label, because a candidate replaces the current best only
            // when it is strictly longer. For labels ["Drame", "-12", "Comédie dramatique"],
            // indices 0 and 2 are candidates, with lengths 5 and 18, so index 2 wins.
            Object longest;
            if (!candidates.hasNext()) {
                longest = null;
            } else {
                longest = candidates.next();
                if (candidates.hasNext()) {
                    int longestLength = ((String) labels.get(((Number) longest).intValue())).length();
                    do {
                        Object candidate = candidates.next();
                        int candidateLength = ((String) labels.get(((Number) candidate).intValue())).length();
                        if (longestLength < candidateLength) {
                            longest = candidate;
                            longestLength = candidateLength;
                        }
                    } while (candidates.hasNext());
                }
            }
            Integer widestIndex = (Integer) longest;
            S.f_2 centerVertically = S.b_2.z;
            t.H_2 rowPolicy = t.G_2.a(t.i_2.a, centerVertically, composer, 48);
            int rowKey = composer.P;
            s0 rowLocals = composer.n();
            S.o_2 rowModifier = S.a_2.d(composer, base);
            q0.g_2.m.getClass();
            q0.k_2 nodeFactory = q0.f_2.b;
            if (!(composer.a instanceof G.e)) {
                G.d_2.L();
                throw null;
            }
            composer.e0();
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.n0();
            }
            G.d_2.d0(q0.f_2.e_2, composer, rowPolicy);
            G.d_2.d0(q0.f_2.d, composer, rowLocals);
            q0.e setCompositeKey = q0.f_2.f;
            if (composer.O_3 || !G4.k_2.a(composer.P(), rowKey)) {
                W4.o_2.w(rowKey, composer, rowKey, setCompositeKey);
            }
            G.d_2.d0(q0.f_2.c, composer, rowModifier);
            composer.a0(631902115);
            int labelIndex = 0;
            for (Object item : labels) {
                int nextIndex = labelIndex + 1;
                // labelIndex counts up from 0 and only goes negative after int overflow, which
                // ends the method through t4.n_2.U() and throw null.
                if (labelIndex < 0) {
                    t4.n_2.U();
                    throw null;
                }
                String label = (String) item;
                boolean isAgeTag;
                // The same test as the index filter above, so the weight never lands on a badge.
                if (!agePattern.d(label) && !label.equals("Tous publics")) {
                    isAgeTag = false;
                } else {
                    isAgeTag = true;
                }
                composer.a0(631907093);
                // There is no separator before the first label. Before each later label, an age
                // tag gets a 14-wide gap and a plain label gets the "  ·  " text in the same style
                // and color.
                if (labelIndex > 0) {
                    if (isAgeTag) {
                        composer.a0(-1429485301);
                        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(base, 14));
                        composer.r(false);
                    } else {
                        composer.a0(-1429484167);
                        Z_2.b("  ·  ", null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                style, composer, changed2 & 0x380 | 6, changed2 << 15 & 0x380000, 65530);
                        composer.r(false);
                    }
                }
                composer.r(false);
                if (isAgeTag) {
                    composer.a0(-1429482014);
                    // The badge diameter is 2.1 times the value L0.m_2.c reads from the style.
                    // Flags 0 makes the badge compare its own arguments.
                    AgeRatingBadge(label, L0.m_2.c(style.a_3.b) * 2.1F, composer, 0);
                    composer.r(false);
                } else {
                    composer.a0(-1364092927);
                    S.o_2 labelModifier;
                    // Only the label at widestIndex gets LayoutWeightElement with weight 1, and
                    // the guard on 1.0F > 0.0 always passes. All other labels keep their natural
                    // width.
                    if (widestIndex == null || labelIndex != widestIndex.intValue()) {
                        labelModifier = base;
                    } else {
                        if (!(1.0F > 0.0)) {
                            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero"
                                    .toString());
                        }
                        labelModifier = new LayoutWeightElement(S2.A_2.O(1.0F, Float.MAX_VALUE), false);
                    }
                    Z_2.b(label, labelModifier, color, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style, composer,
                            changed2 & 0x380, changed2 << 15 & 0x380000 | 0xc30, 55288);
                    composer.r(false);
                }
                labelIndex = nextIndex;
            }
            composer.r(false);
            composer.r(true);
            // In the drawing branch the row is built on base, and base, not the caller's modifier,
            // is what the restart object receives.
            usedModifier = base;
        } else {
            composer.U();
            usedModifier = modifier;
        }
        y0_2 scope = composer.v();
        if (scope != null) {
            scope.d = new ListChannelInfo(tags, style, color, usedModifier, flags);
        }
    }

    /**
     * Draws a clickable pill containing text, rounded 6, scaled by 1.04 through O2.l_2.c. Its
     * container color depends on selected. Bits 4 and 8 of defaults mean the caller omitted
     * modifier and selected, which then become S.l_2.b and false. Flags: text bits 1-2, onClick
     * bits 4-5, modifier bits 7-8, selected bits 10-11.
     */
    public static final void TextPillButton(String text, F4.a_2 onClick, S.o_2 modifier, boolean selected, G.s_2 composer, int flags, int defaults) {
        G4.k_2.f(text, "text");
        G4.k_2.f(onClick, "onClick");
        composer.c0(221033682);
        int changed;
        if ((flags & 6) == 0) {
            changed = (composer.g(text) ? 4 : 2) | flags;
        } else {
            changed = flags;
        }
        if ((flags & 0x30) == 0) {
            changed |= composer.i(onClick) ? 32 : 16;
        }
        // An omitted argument gets its field forced to the fixed value (0x180 or 0xc00) instead of
        // being compared. Its real default is only substituted inside the drawing branch, so the
        // U() path passes the given values through unchanged.
        int modifierDefault = defaults & 4;
        S.o_2 usedModifier;
        if (modifierDefault != 0) {
            changed |= 0x180;
            usedModifier = modifier;
        } else if ((flags & 0x180) == 0) {
            usedModifier = modifier;
            changed |= composer.g(modifier) ? 256 : 128;
        } else {
            usedModifier = modifier;
        }
        int selectedDefault = defaults & 8;
        if (selectedDefault != 0) {
            changed |= 0xc00;
        } else if ((flags & 0xc00) == 0) {
            changed |= composer.h(selected) ? 2048 : 1024;
        }
        if ((changed & 0x493) == 1170 && composer.F()) {
            composer.U();
        } else {
            if (modifierDefault != 0) {
                usedModifier = S.l_2.b;
            }
            if (selectedDefault != 0) {
                selected = false;
            }
            y.e shape = y.f_2.a(6);
            O2.o_2 shapes = new O2.o_2(shape, shape, shape, shape, shape);
            O2.n_2 scale = O2.l_2.c(29, 1.04F);
            // Selected and unselected pills differ only in container color. Content colors are
            // always Z.t_2.c, with Z.t_2.b as the last color argument.
            long containerColor = Z.o_2.c(selected ? 1509949439 : 1719697536);
            long white = Z.t_2.c;
            // changed >> 3 & 0x7e moves the onClick field (bits 4-6) to bits 1-3 and the modifier
            // field (bits 7-9) to bits 4-6, matching V_2.a's first two parameters.
            V_2.a(onClick, usedModifier, null, false, 0.0F, shapes, O2.l_2.b(containerColor, white, white, Z.t_2.b, composer, 3504, 240), scale, null, null, null,
                    O.c_2.c(451296659, composer, new TextLabel(text, 0)), composer, changed >> 3 & 0x7e, 48, 1820);
        }
        y0_2 scope = composer.v();
        if (scope != null) {
            scope.d = new ItemList(text, onClick, usedModifier, selected, flags, defaults);
        }
    }

    /**
     * Draws a focusable movie poster card whose size comes from isWide and LocalPosterScale, with
     * an optional caption below. A ranked item is instead drawn as a row: a large rank number,
     * then a recursive MovieItemCard for the copied item. Bits of defaults mark omitted arguments:
     * 4 modifier, 8 onFocus, 0x40 linkedFocusRequester, 0x80 onFocusChanged, 0x100 onLongClick.
     * Nine argument fields sit in flags bits 1-26.
     */
    public static final void MovieItemCard(PosterItem item, F4.a_2 onClick, S.o_2 modifier, F4.a_2 onFocus, boolean autoFocus, F4.a_2 onAutoFocused,
            X.q_2 linkedFocusRequester, F4.c_2 onFocusChanged, F4.a_2 onLongClick, G.s_2 composer, int flags, int defaults) {
        G4.k_2.f(onClick, "onClick");
        composer.c0(-1949719990);
        int changed;
        if ((flags & 6) == 0) {
            changed = (composer.g(item) ? 4 : 2) | flags;
        } else {
            changed = flags;
        }
        if ((flags & 0x30) == 0) {
            changed |= composer.i(onClick) ? 32 : 16;
        }
        int modifierDefault = 4 & defaults;
        if (modifierDefault != 0) {
            changed |= 0x180;
        } else if ((flags & 0x180) == 0) {
            changed |= composer.g(modifier) ? 256 : 128;
        }
        int onFocusDefault = defaults & 8;
        F4.a_2 focusCallback;
        if (onFocusDefault != 0) {
            changed |= 0xc00;
            focusCallback = onFocus;
        } else if ((flags & 0xc00) == 0) {
            focusCallback = onFocus;
            changed |= composer.i(onFocus) ? 2048 : 1024;
        } else {
            focusCallback = onFocus;
        }
        if ((flags & 0x6000) == 0) {
            changed |= composer.h(autoFocus) ? 16384 : 8192;
        }
        if ((0x30000 & flags) == 0) {
            changed |= composer.i(onAutoFocused) ? 131072 : 65536;
        }
        int requesterDefault = defaults & 0x40;
        if (requesterDefault != 0) {
            changed |= 0x180000;
        } else if ((flags & 0x180000) == 0) {
            changed |= composer.g(linkedFocusRequester) ? 1048576 : 524288;
        }
        int focusChangedDefault = 0x80 & defaults;
        F4.c_2 focusChangedCallback;
        if (focusChangedDefault != 0) {
            changed |= 0xc00000;
            focusChangedCallback = onFocusChanged;
        } else {
            focusChangedCallback = onFocusChanged;
            if ((flags & 0xc00000) == 0) {
                changed |= composer.i(onFocusChanged) ? 8388608 : 4194304;
            }
        }
        int longClickDefault = 0x100 & defaults;
        if (longClickDefault != 0) {
            changed |= 0x6000000;
        } else if ((flags & 0x6000000) == 0) {
            changed |= composer.i(onLongClick) ? 67108864 : 33554432;
        }
        S.o_2 usedModifier;
        F4.a_2 longClickCallback;
        X.q_2 usedRequester;
        // 0x2492493 tests bit 0 and bit 3k+1 of each of the nine fields. The U() path needs every
        // field to hold 2 or a defaulted 6, totalling 38347922, and F() to be true. Any field
        // holding 4 forces drawing.
        if ((changed & 0x2492493) == 38347922 && composer.F()) {
            composer.U();
            usedModifier = modifier;
            longClickCallback = onLongClick;
            usedRequester = linkedFocusRequester;
        } else {
            S.l_2 base = S.l_2.b;
            if (modifierDefault != 0) {
                usedModifier = base;
            } else {
                usedModifier = modifier;
            }
            // Omitted arguments are resolved only here. modifier becomes S.l_2.b, and onFocus,
            // linkedFocusRequester, onFocusChanged and onLongClick become null.
            if (onFocusDefault != 0) {
                focusCallback = null;
            }
            a0_2 empty = G.m_2.a;
            X.q_2 requester;
            if (requesterDefault != 0) {
                requester = null;
            } else {
                requester = linkedFocusRequester;
            }
            if (focusChangedDefault != 0) {
                focusChangedCallback = null;
            }
            if (longClickDefault != 0) {
                longClickCallback = null;
            } else {
                longClickCallback = onLongClick;
            }
            composer.a0(1548236752);
            Integer rank = item.rank;
            G.e applier = composer.a;
            // A ranked item returns at the end of this branch, so none of the poster,
            // focus-request or caption code below runs for the outer call.
            if (rank != null) {
                // Ranked entries draw their big rank number before the card
                composer.a0(1548240288);
                Object cachedBringIntoView = composer.P();
                if (cachedBringIntoView == empty) {
                    cachedBringIntoView = new x.c_2();
                    composer.k0(cachedBringIntoView);
                }
                x.c_2 bringIntoView = (x.c_2) cachedBringIntoView;
                composer.r(false);
                Object cachedScope = composer.P();
                // The coroutine scope is built once from G.d_2.D and then reused.
                // FocusScrollHandler pairs it with the bringIntoView object attached to the row's
                // modifier, and is rebuilt when either object changes.
                R4.A_2 coroutineScope = ((G.C_2) (cachedScope == empty ? W4.o_2.g(G.d_2.D(composer), composer) : cachedScope)).p;
                S.o_2 relocatable = androidx.compose.foundation.relocation.a_2.a(usedModifier, bringIntoView);
                composer.a0(1548247503);
                boolean handlerChanged = composer.i(coroutineScope) | composer.i(bringIntoView);
                Object cachedHandler = composer.P();
                if (handlerChanged || cachedHandler == empty) {
                    cachedHandler = new FocusScrollHandler((W4.e) coroutineScope, 0, bringIntoView);
                    composer.k0(cachedHandler);
                }
                F4.c_2 focusHandler = (F4.c_2) cachedHandler;
                composer.r(false);
                S.o_2 focusAware = androidx.compose.ui.focus.a_2.c(relocatable, focusHandler);
                S.f_2 bottomAlignment = S.b_2.y;
                t.H_2 rowPolicy = t.G_2.a(t.i_2.a, bottomAlignment, composer, 48);
                int rowKey = composer.P;
                s0 rowLocals = composer.n();
                S.o_2 rowModifier = S.a_2.d(composer, focusAware);
                q0.g_2.m.getClass();
                q0.k_2 nodeFactory = q0.f_2.b;
                if (!(applier instanceof G.e)) {
                    G.d_2.L();
                    throw null;
                }
                composer.e0();
                if (composer.O_3) {
                    composer.m(nodeFactory);
                } else {
                    composer.n0();
                }
                G.d_2.d0(q0.f_2.e_2, composer, rowPolicy);
                G.d_2.d0(q0.f_2.d, composer, rowLocals);
                q0.e setCompositeKey = q0.f_2.f;
                if (composer.O_3 || !G4.k_2.a(composer.P(), rowKey)) {
                    W4.o_2.w(rowKey, composer, rowKey, setCompositeKey);
                }
                G.d_2.d0(q0.f_2.c, composer, rowModifier);
                // The rank text uses size 120, weight E0.k_2.v and letter spacing -8, with a
                // b0.g_2 effect. It is offset 40 from the top and padded 10, and aligned to the
                // row's bottom with the poster.
                String rankText = rank.toString();
                S.o_2 rankModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.r(base, 0.0F,
                        40, 0.0F, 0.0F, 13), 10);
                long rankSize = y5.g_2.b0(120);
                E0.k_2 rankWeight = E0.k_2.v;
                long letterSpacing = y5.g_2.b0(-8);
                long styleColor = Z.o_2.e(4279505940L);
                b0.g_2 rankEffect = new b0.g_2(5.0F, 0.0F, 0, 0, 30);
                z0.G_2 rankStyle = new z0.G_2(styleColor, rankSize, rankWeight, letterSpacing, rankEffect, 0, 0L, null, 16760696);
                Z_2.b(rankText, rankModifier, Z.o_2.e(4287401100L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        rankStyle, composer, 432, 0, 65528);
                // The inner card receives base, so the outer modifier stays on the row. 0x180
                // marks the modifier field as fixed, and the other forwarded fields are copied bit
                // for bit. Defaults of 0 let the null values resolved above pass through as real
                // arguments.
                MovieItemCard(PosterItem.copyWith(item, null, null, null, null, null, false, false, null, null, 131071), onClick, base, focusCallback, autoFocus, onAutoFocused, requester,
                        focusChangedCallback, longClickCallback, composer,
                        changed & 0x70 | 0x180 | changed & 0x1c00 | 0xe000 & changed | changed & 0x70000 | changed & 0x380000 | changed & 0x1c00000
                        | 0xe000000 & changed, 0);
                composer.r(true);
                composer.r(false);
                y0_2 scope = composer.v();
                if (scope != null) {
                    // Restart kind 1 marks the ranked path. This branch closes its own groups
                    // before returning.
                    scope.d = new MovieItemCardRestart(item, onClick, usedModifier, focusCallback, autoFocus, onAutoFocused, requester, focusChangedCallback, longClickCallback, flags, defaults, 1);
                }
                return;
            }
            composer.r(false);
            long accent = ((Z.t_2) composer.l(ThemeLocals.LocalAccentColor)).a;
            composer.a0(1548273233);
            Object cachedRequester = composer.P();
            // cardFocusRequester is attached to the poster box below. RequestFocusEffect also uses
            // it, so an auto-focused card focuses itself.
            X.q_2 cardFocusRequester = (X.q_2) (cachedRequester == empty ? q0.u_2.a(composer) : cachedRequester);
            composer.r(false);
            composer.a0(1548274405);
            // The effect's key is the constant s4.A_2.a. The block is rebuilt when the
            // onAutoFocused field equals 131072, but a new block under the same key is not shown
            // here to start a new run.
            if (autoFocus) {
                s4.A_2 unit = s4.A_2.a;
                composer.a0(1548275918);
                boolean callbackChanged = (changed & 0x70000) == 131072;
                Object cachedEffect = composer.P();
                if (callbackChanged || cachedEffect == empty) {
                    cachedEffect = new RequestFocusEffect(onAutoFocused, cardFocusRequester, null);
                    composer.k0(cachedEffect);
                }
                F4.e effect = (F4.e) cachedEffect;
                composer.r(false);
                G.d_2.e(effect, composer, unit);
            }
            composer.r(false);
            // Width and height are the base sizes times the scale. At scale 1 an upright card is
            // 112 by 168. At scale 1.5 a wide card is 336 by 189.
            float scale = ((Number) composer.l(LocalPosterScale)).floatValue();
            boolean wide = item.isWide;
            float width = (wide ? WIDE_POSTER_WIDTH : POSTER_WIDTH) * scale;
            float height = (wide ? WIDE_POSTER_HEIGHT : POSTER_HEIGHT) * scale;
            S.o_2 columnWidth = androidx.compose.foundation.layout.a_2.y(usedModifier, width);
            t.v_2 columnPolicy = t.t_2.a(t.i_2.b, S.b_2.B, composer, 0);
            int columnKey = composer.P;
            s0 columnLocals = composer.n();
            S.o_2 columnModifier = S.a_2.d(composer, columnWidth);
            q0.g_2.m.getClass();
            q0.k_2 nodeFactory = q0.f_2.b;
            if (!(applier instanceof G.e)) {
                G.d_2.L();
                throw null;
            }
            composer.e0();
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.n0();
            }
            G.d_2.d0(q0.f_2.e_2, composer, columnPolicy);
            G.d_2.d0(q0.f_2.d, composer, columnLocals);
            q0.e setCompositeKey = q0.f_2.f;
            if (composer.O_3 || !G4.k_2.a(composer.P(), columnKey)) {
                W4.o_2.w(columnKey, composer, columnKey, setCompositeKey);
            }
            G.d_2.d0(q0.f_2.c, composer, columnModifier);
            // The modifier chain is built in order: size, focus requester, focus properties from
            // the linked requester, then the focus-change callback. The callback captures onFocus,
            // onFocusChanged and cardFocusRequester.
            S.o_2 sized = androidx.compose.ui.focus.a_2.b(androidx.compose.foundation.layout.a_2.v(base, width, height), cardFocusRequester);
            composer.a0(1454924218);
            boolean requesterChanged = (changed & 0x380000) == 1048576;
            Object cachedProperties = composer.P();
            usedRequester = requester;
            if (requesterChanged || cachedProperties == empty) {
                cachedProperties = new FocusPropertiesLambda(usedRequester, 0);
                composer.k0(cachedProperties);
            }
            F4.c_2 focusProperties = (F4.c_2) cachedProperties;
            composer.r(false);
            S.o_2 withProperties = androidx.compose.ui.focus.a_2.a(sized, focusProperties);
            composer.a0(1454926562);
            boolean callbacksChanged = (changed & 0x1c00) == 2048 | (changed & 0x1c00000) == 8388608;
            Object cachedFocusCallback = composer.P();
            if (callbacksChanged || cachedFocusCallback == empty) {
                cachedFocusCallback = new StateChangeCallback(0, focusCallback, focusChangedCallback, cardFocusRequester);
                composer.k0(cachedFocusCallback);
            }
            F4.c_2 focusChange = (F4.c_2) cachedFocusCallback;
            composer.r(false);
            S.o_2 cardModifier = androidx.compose.ui.focus.a_2.c(withProperties, focusChange);
            y.e defaultShape = O2.e.a;
            float cornerRadius = 6;
            y.e cornerShape = y.f_2.a(cornerRadius);
            // 6 & 1, 5 & 2 and 0x3e & 1 are all 0. So corners stay at radius 6, the focused scale
            // is 1.07, the focused border is the 2-wide Z.t_2.c one, and the container stays
            // AppColors.surface.
            if ((6 & 1) != 0) {
                cornerShape = O2.e.a;
            }
            O2.i_2 shapes = new O2.i_2(cornerShape, cornerShape, cornerShape);
            float focusedScale = (5 & 2) != 0 ? 1.1F : 1.07F;
            O2.h_2 scales = new O2.h_2(1.0F, focusedScale, 1.0F);
            O2.b_2 focusedBorder = new O2.b_2(b3.e.b(2, Z.t_2.c), y.f_2.a(cornerRadius));
            O2.b_2 noBorder = O2.b_2.d;
            if ((5 & 2) != 0) {
                focusedBorder = new O2.b_2(b3.e.b(3, ((Z.t_2) ((O2.p_2) composer.l(O2.r.a)).A.getValue()).a), O2.e.a);
            }
            O2.c_2 borders = new O2.c_2(noBorder, focusedBorder, focusedBorder);
            O2.t_2 glow = O2.t_2.c;
            O2.f_2 glows = new O2.f_2(glow, glow, glow);
            long container = AppColors.surface;
            if ((0x3e & 1) != 0) {
                container = ((O2.p_2) composer.l(O2.r.a)).c();
            }
            // All three content colors come from the same O2.r.a(container) call, so focus or
            // press changes only scale and border, never colors.
            long contentColor = O2.r.a(container, composer);
            long focusedContentColor = O2.r.a(container, composer);
            long pressedContentColor = O2.r.a(container, composer);
            // changed >> 3 & 0xe moves onClick's field into the first slot, and changed >> 18 &
            // 0x380 moves onLongClick's field (bits 25-27) into the third.
            I4.a_2.a(onClick, cardModifier, longClickCallback, shapes, new O2.d_2(container, contentColor, container, focusedContentColor, container, pressedContentColor), scales, borders, glows, null,
                    O.c_2.c(-1616037410, composer, new PosterCardContent(0, accent, item)), composer, changed >> 3 & 0xe | 0x30000000 | changed >> 18 & 0x380);
            composer.a0(1455114009);
            // A caption is shown only for items without a badge, and only when the card is wide or
            // has a subtitle. It uses the subtitle, falling back to the title, after a 6-high
            // spacer. An upright card with no subtitle therefore gets no caption.
            if (item.badge == null) {
                String subtitle = item.subtitle;
                if (wide || subtitle != null) {
                    t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(base, cornerRadius));
                    String caption = subtitle == null ? item.title : subtitle;
                    z0.G_2 captionStyle = ((O2.a0_2) composer.l(b0_2.a)).n;
                    Z_2.b(caption, null, AppColors.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, captionStyle, composer, 0,
                            3120, 55290);
                }
            }
            composer.r(false);
            composer.r(true);
        }
        y0_2 scope = composer.v();
        if (scope != null) {
            scope.d = new MovieItemCardRestart(item, onClick, usedModifier, focusCallback, autoFocus, onAutoFocused, usedRequester, focusChangedCallback, longClickCallback, flags, defaults, 0);
        }
    }

    /**
     * Draws a full-width column: a titled header, then a row whose content, SectionRowContent,
     * receives the items, padding, selection key and all item callbacks. Bits 0x80, 0x100 and
     * 0x200 of defaults mark omitted padding, focusRequester and itemAction. onItemFocus is
     * tracked separately in flags1.
     */
    public static final void SectionHeader(String title, ArrayList items, F4.c_2 onClick, S.o_2 modifier, F4.c_2 itemListener, String selectedKey, F4.a_2 onRowAction,
            float padding, X.q_2 focusRequester, F4.c_2 itemAction, F4.c_2 onItemFocus, G.s_2 composer, int flags, int flags1, int defaults) {
        G4.k_2.f(title, "title");
        G4.k_2.f(onClick, "onClick");
        composer.c0(-1200591683);
        int changed;
        if ((flags & 6) == 0) {
            changed = (composer.g(title) ? 4 : 2) | flags;
        } else {
            changed = flags;
        }
        if ((flags & 0x30) == 0) {
            changed |= composer.i(items) ? 32 : 16;
        }
        // modifier's field is forced to 0xc00, and the modifier is never used for layout: the
        // column starts from base.
        int changed2 = ((flags & 0x180) == 0 ? changed | (composer.i(onClick) ? 256 : 128) : changed) | 0xc00;
        if ((flags & 0x6000) == 0) {
            changed2 |= composer.i(itemListener) ? 16384 : 8192;
        }
        if ((0x30000 & flags) == 0) {
            changed2 |= composer.g(selectedKey) ? 131072 : 65536;
        }
        if ((0x180000 & flags) == 0) {
            changed2 |= composer.i(onRowAction) ? 1048576 : 524288;
        }
        int paddingDefault = defaults & 0x80;
        if (paddingDefault != 0) {
            changed2 |= 0xc00000;
        } else if ((0xc00000 & flags) == 0) {
            changed2 |= composer.d(padding) ? 8388608 : 4194304;
        }
        int requesterDefault = defaults & 0x100;
        X.q_2 usedRequester;
        if (requesterDefault != 0) {
            changed2 |= 0x6000000;
            usedRequester = focusRequester;
        } else if ((0x6000000 & flags) == 0) {
            usedRequester = focusRequester;
            changed2 |= composer.g(focusRequester) ? 67108864 : 33554432;
        } else {
            usedRequester = focusRequester;
        }
        int actionDefault = defaults & 0x200;
        F4.c_2 usedAction;
        if (actionDefault != 0) {
            changed2 |= 0x30000000;
            usedAction = itemAction;
        } else {
            usedAction = itemAction;
            if ((flags & 0x30000000) == 0) {
                changed2 |= composer.i(itemAction) ? 536870912 : 268435456;
            }
        }
        int changed3 = (flags1 & 6) == 0 ? flags1 | (composer.i(onItemFocus) ? 4 : 2) : flags1;
        S.o_2 usedModifier;
        // Ten fields in flags must hold 2 or a defaulted 6 (306783378 in total), onItemFocus's
        // field in flags1 must hold 2, and F() must be true for the U() path to be taken.
        if ((changed2 & 0x12492493) == 306783378 && (changed3 & 3) == 2 && composer.F()) {
            composer.U();
            usedModifier = modifier;
        } else {
            S.l_2 base = S.l_2.b;
            // Defaults are applied only on the drawing path: padding becomes 48, and the requester
            // and item action become null.
            if (paddingDefault != 0) {
                padding = SECTION_PADDING;
            }
            if (requesterDefault != 0) {
                usedRequester = null;
            }
            if (actionDefault != 0) {
                usedAction = null;
            }
            S.o_2 fullWidth = androidx.compose.foundation.layout.a_2.h(base, 1.0F);
            t.v_2 columnPolicy = t.t_2.a(t.i_2.b, S.b_2.B, composer, 0);
            int columnKey = composer.P;
            s0 columnLocals = composer.n();
            S.o_2 columnModifier = S.a_2.d(composer, fullWidth);
            q0.g_2.m.getClass();
            q0.k_2 nodeFactory = q0.f_2.b;
            if (!(composer.a instanceof G.e)) {
                G.d_2.L();
                throw null;
            }
            composer.e0();
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.n0();
            }
            G.d_2.d0(q0.f_2.e_2, composer, columnPolicy);
            G.d_2.d0(q0.f_2.d, composer, columnLocals);
            q0.e setCompositeKey = q0.f_2.f;
            if (composer.O_3 || !G4.k_2.a(composer.P(), columnKey)) {
                W4.o_2.w(columnKey, composer, columnKey, setCompositeKey);
            }
            G.d_2.d0(q0.f_2.c, composer, columnModifier);
            z0.G_2 titleStyle = ((O2.a0_2) composer.l(b0_2.a)).h;
            long titleColor = AppColors.heading;
            // The title is inset by the same padding passed to the row, so it lines up with the
            // first item.
            Z_2.b(title, androidx.compose.foundation.layout.a_2.r(base, padding, 0.0F, 0.0F, 4, 6), titleColor, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, changed2 & 0xe, 0, 65528);
            // Everything the row needs reaches it through the SectionRowContent lambda. The title,
            // items and callbacks are not drawn anywhere else in this method.
            G.d_2.a(q.g_2.a.a(CHIP_PADDING), O.c_2.c(-260033081, composer, new SectionRowContent(items, padding, itemListener, selectedKey, onItemFocus, onClick, onRowAction, usedRequester, usedAction)), composer,
                    56);
            composer.r(true);
            usedModifier = base;
        }
        y0_2 scope = composer.v();
        if (scope != null) {
            scope.d = new SectionRowRestart(title, items, onClick, usedModifier, itemListener, selectedKey, onRowAction, padding, usedRequester, usedAction, onItemFocus, flags, flags1, defaults);
        }
    }

    /**
     * Draws a labelled single text field of a fixed width. The border switches to the accent color
     * while the interaction source reports focus, and keyboard done/search actions both call
     * onSubmit. Omitted arguments resolve to: base modifier, password false, keyboardType 1,
     * imeAction 6, onSubmit null, width 420.
     */
    public static final void LabeledTextField(String value, F4.c_2 onValueChange, String label, S.o_2 modifier, boolean password, int keyboardType, int imeAction, F4.a_2 onSubmit,
            float width, G.s_2 composer, int flags, int defaults) {
        G4.k_2.f(value, "value");
        G4.k_2.f(onValueChange, "onValueChange");
        G4.k_2.f(label, "label");
        composer.c0(932522374);
        int changed;
        if ((flags & 6) == 0) {
            changed = (composer.g(value) ? 4 : 2) | flags;
        } else {
            changed = flags;
        }
        if ((flags & 0x30) == 0) {
            changed |= composer.i(onValueChange) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            changed |= composer.g(label) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        S.o_2 usedModifier;
        if (modifierDefault != 0) {
            changed |= 0xc00;
            usedModifier = modifier;
        } else if ((flags & 0xc00) == 0) {
            usedModifier = modifier;
            changed |= composer.g(modifier) ? 2048 : 1024;
        } else {
            usedModifier = modifier;
        }
        int passwordDefault = defaults & 0x10;
        if (passwordDefault != 0) {
            changed |= 0x6000;
        } else if ((flags & 0x6000) == 0) {
            changed |= composer.h(password) ? 16384 : 8192;
        }
        int keyboardTypeDefault = defaults & 0x20;
        if (keyboardTypeDefault != 0) {
            changed |= 0x30000;
        } else if ((0x30000 & flags) == 0) {
            changed |= composer.e(keyboardType) ? 131072 : 65536;
        }
        int imeActionDefault = defaults & 0x40;
        if (imeActionDefault != 0) {
            changed |= 0x180000;
        } else if ((flags & 0x180000) == 0) {
            changed |= composer.e(imeAction) ? 1048576 : 524288;
        }
        int submitDefault = defaults & 0x80;
        if (submitDefault != 0) {
            changed |= 0xc00000;
        } else if ((flags & 0xc00000) == 0) {
            changed |= composer.i(onSubmit) ? 8388608 : 4194304;
        }
        int widthDefault = defaults & 0x100;
        if (widthDefault != 0) {
            changed |= 0x6000000;
        } else if ((flags & 0x6000000) == 0) {
            changed |= composer.d(width) ? 67108864 : 33554432;
        }
        F4.a_2 submitAction;
        if ((changed & 0x2492493) == 38347922 && composer.F()) {
            composer.U();
            submitAction = onSubmit;
        } else {
            S.l_2 base = S.l_2.b;
            if (modifierDefault != 0) {
                usedModifier = base;
            }
            if (passwordDefault != 0) {
                password = false;
            }
            // The substitutions happen inside the drawing branch, so the restart object built at
            // the end receives the resolved values, not the omitted markers.
            keyboardType = keyboardTypeDefault != 0 ? 1 : keyboardType;
            if (imeActionDefault != 0) {
                imeAction = 6;
            }
            if (submitDefault != 0) {
                submitAction = null;
            } else {
                submitAction = onSubmit;
            }
            if (widthDefault != 0) {
                width = 420;
            }
            long accent = ((Z.t_2) composer.l(ThemeLocals.LocalAccentColor)).a;
            composer.a0(1085507323);
            Object cachedSource = composer.P();
            a0_2 empty = G.m_2.a;
            if (cachedSource == empty) {
                // The interaction source is created once and shared by the focused-state reader
                // and the field itself; a new instance would break the focus link.
                cachedSource = new s.i_2();
                composer.k0(cachedSource);
            }
            s.i_2 interactionSource = (s.i_2) cachedSource;
            composer.r(false);
            g1_2 focusedState = y5.g_2.N(interactionSource, composer, 6);
            X.h_2 focusManager = (X.h_2) composer.l(j0_2.g);
            t.v_2 columnPolicy = t.t_2.a(t.i_2.b, S.b_2.B, composer, 0);
            int columnKey = composer.P;
            s0 columnLocals = composer.n();
            S.o_2 columnModifier = S.a_2.d(composer, usedModifier);
            q0.g_2.m.getClass();
            q0.k_2 nodeFactory = q0.f_2.b;
            if (!(composer.a instanceof G.e)) {
                G.d_2.L();
                throw null;
            }
            composer.e0();
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.n0();
            }
            G.d_2.d0(q0.f_2.e_2, composer, columnPolicy);
            G.d_2.d0(q0.f_2.d, composer, columnLocals);
            q0.e setCompositeKey = q0.f_2.f;
            if (composer.O_3 || !G4.k_2.a(composer.P(), columnKey)) {
                W4.o_2.w(columnKey, composer, columnKey, setCompositeKey);
            }
            G.d_2.d0(q0.f_2.c, composer, columnModifier);
            z0.G_2 labelStyle = ((O2.a0_2) composer.l(b0_2.a)).n;
            Z_2.b(label, null, AppColors.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                    changed >> 6 & 0xe, 0, 65530);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(base, 4));
            z0.G_2 inputStyle = new z0.G_2(Z.t_2.c, y5.g_2.b0(16), null, 0L, null, 0, 0L, null, 16777212);
            Z.P_2 cursorBrush = new Z.P_2(accent);
            // Password fields get a new F0.t_2 each time; other fields share F0.G_2.p. The
            // keyboard options disable the first flag with Boolean.FALSE and carry keyboardType
            // and imeAction.
            F0.H_2 transformation = password ? new F0.t_2() : F0.G_2.p;
            z.T_2 keyboardOptions = new z.T_2(Boolean.FALSE, keyboardType, imeAction, 113);
            composer.a0(-13108633);
            // Both callbacks wrap the same submitAction, with kinds 1 and 2, and both are rebuilt
            // only when the onSubmit field equals 8388608. A null submitAction is stored inside
            // them as is.
            int submitBits = 0x1c00000 & changed;
            boolean doneChanged = submitBits == 8388608;
            Object cachedDone = composer.P();
            if (doneChanged || cachedDone == empty) {
                cachedDone = new ScrollDeltaConsumer(submitAction, 1);
                composer.k0(cachedDone);
            }
            F4.c_2 doneAction = (F4.c_2) cachedDone;
            composer.r(false);
            composer.a0(-13107577);
            boolean searchChanged = submitBits == 8388608;
            Object cachedSearch = composer.P();
            if (searchChanged || cachedSearch == empty) {
                cachedSearch = new ScrollDeltaConsumer(submitAction, 2);
                composer.k0(cachedSearch);
            }
            F4.c_2 searchAction = (F4.c_2) cachedSearch;
            composer.r(false);
            z.S_2 keyboardActions = new z.S_2(doneAction, searchAction, 46);
            S.o_2 fieldWidth = androidx.compose.foundation.layout.a_2.y(base, width);
            composer.a0(-13099857);
            boolean managerChanged = composer.i(focusManager);
            Object cachedKeyHandler = composer.P();
            if (managerChanged || cachedKeyHandler == empty) {
                // The key handler is tied to the current focus manager from j0_2.g and rebuilt
                // when the manager changes.
                cachedKeyHandler = new KeyEventHandler(focusManager, 0);
                composer.k0(cachedKeyHandler);
            }
            F4.c_2 keyHandler = (F4.c_2) cachedKeyHandler;
            composer.r(false);
            S.o_2 withKeys = androidx.compose.ui.input.key.a_2.b(fieldWidth, keyHandler);
            float cornerRadius = 6;
            S.o_2 fieldBackground = androidx.compose.foundation.a_2.b(a.a_2.n(withKeys, y.f_2.a(cornerRadius)), AppColors.surface, Z.o_2.a);
            float borderWidth = 2;
            // The border takes the accent color while the field is focused
            long borderColor = ((Boolean) focusedState.getValue()).booleanValue() ? accent : Z.o_2.c(872415231);
            y.e fieldShape = y.f_2.a(cornerRadius);
            Z.P_2 borderBrush = new Z.P_2(borderColor);
            // The field is clipped to radius 6, filled with AppColors.surface, bordered 2 wide,
            // then padded 14 horizontally and 12 vertically as passed to o. Only value's and
            // onValueChange's fields are forwarded from changed.
            z.i_2.a(value, onValueChange,
                    androidx.compose.foundation.layout.a_2.o(fieldBackground.i(new BorderModifierNodeElement(borderWidth, borderBrush, fieldShape)), 14, 12),
                    false, false, inputStyle, keyboardOptions, keyboardActions, true, 0, 0, transformation, null, interactionSource, cursorBrush, null, composer,
                    changed & 0xe | 0x6030000 | changed & 0x70, 3072);
            composer.r(true);
        }
        y0_2 scope = composer.v();
        if (scope != null) {
            scope.d = new LabeledTextFieldRestart(value, onValueChange, label, usedModifier, password, keyboardType, imeAction, submitAction, width, flags, defaults);
        }
    }

    /**
     * Converts 56 and 40 through the current density into pixel values and builds a
     * PinnedHeaderState from pinTop, listState, threshold and headerHeight.
     */
    public static final PinnedHeaderState rememberPinnedHeader(u.x_2 listState, F4.a_2 pinTop, G.s_2 composer) {
        G4.k_2.f(listState, "listState");
        G4.k_2.f(pinTop, "pinTop");
        composer.a0(74678537);
        L0.b_2 density = (L0.b_2) composer.l(j0_2.f);
        float headerHeight = density.y(56);
        float threshold = density.y(40);
        composer.a0(-1054148037);
        // Only listState and headerHeight decide whether a new state is built. A changed pinTop,
        // or a threshold that changes on its own, is not picked up until one of those two changes.
        boolean stateChanged = composer.g(listState) | composer.d(headerHeight);
        Object cached = composer.P();
        if (stateChanged || cached == G.m_2.a) {
            cached = new PinnedHeaderState(pinTop, listState, threshold, headerHeight);
            composer.k0(cached);
        }
        PinnedHeaderState state = (PinnedHeaderState) cached;
        composer.r(false);
        // Two r(false) calls close the two a0 groups opened above, in reverse order, before the
        // state is returned.
        composer.r(false);
        return state;
    }
}
