/*
 * Supplies composable content for two kinds of UI, chosen by kind: 0 draws the body of a poster
 * card from a PosterItem, and any other value draws a channel row from a ChannelNow. Both branches
 * emit layout nodes directly through the composer. Each startNode is paired with an endGroup(true)
 * and each startReplaceGroup with an endGroup(false), so the start and end calls must stay
 * balanced whenever a branch is edited. The poster branch keeps the poster URL in remembered state
 * keyed by the item key, and may launch an effect holding that state while the URL is unknown.
 * Later reads of the state decide whether badges, the platform logo and the bookmark marker
 * appear. The color field paints the filled part of the progress bar in either branch.
 */
package app.animation;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.b_2;

import app.actions.AppContainer;
import app.actions.MetadataLookup;

import corners.RoundedCorners;

import draw.clip;

import app.database.EpgEntity;

import font.FontWeight;

import functions.ComposableContent;
import functions.ComposableLambda;

import graphics.ColorKt;
import graphics.Colors;
import graphics.SolidColor;

import graphicslayer.GraphicsLayerModifiers;

import hashing.HashUtils;

import icons.BookmarkIcons;

import image.PosterImage;

import intrinsics.Intrinsics;

import java.util.List;
import java.util.Set;

import lang.Unit;

import layout.Arrangement;
import layout.Box;
import layout.CardScope;
import layout.ColumnKt;
import layout.ColumnMeasurePolicy;
import layout.ColumnModifiers;
import layout.HorizontalArrangement;
import layout.RowKt;
import layout.RowMeasurePolicy;
import layout.SpacedArrangement;
import layout.SpacerKt;
import layout.SurfaceScope;

import app.catalog2.ChannelNow;

import material.MaterialIcon;
import material.SectionHeader;
import material.ThemeLocal;
import material.ThemeLocalKey;

import measure.ContentScale;
import measure.ContentScales;
import measure.MeasurePolicy;

import node.ComposeUiNode;
import node.ComposeUiNodeSetters;
import node.NodeConstructor;
import node.NodeSetter;

import ranges.Numbers;

import runtime.Applier;
import runtime.Compose;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.CompositionContext;
import runtime.MutableState;
import runtime.PathBuilder;
import runtime.SnapshotState;
import runtime.StateMarker;
import runtime.Theme;

import shapes.Shape;

import strings.Text;

import text.TextStyle;

import theme.ReminderColors;

import app.tmdb.ProviderRepository;
import app.tmdb.TmdbMeta;

import ui.Alignments;
import ui.BiasAlignment;
import ui.ComposedModifier;
import ui.Modifier2;
import ui.ModifierCompanion;
import ui.VerticalBias;

import app.ui.PlayerScreens;

import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.VectorDefaults;

/**
 * A three-argument composable lambda whose behaviour is fixed when it is constructed. invoke casts
 * its arguments to the scope, the Composer and the changed-flags integer that the chosen branch
 * expects, so callers must pass those types in that order.
 */
public final class ContentLambda implements ComposableLambda {
    /**
     * Branch selector: 0 selects the poster card body, and every other value selects the channel
     * row.
     */
    public final int kind;
    /**
     * A PosterItem when kind is 0, otherwise a ChannelNow. It is cast without a check, so a
     * mismatched type fails with ClassCastException during composition.
     */
    public final Object data;
    /**
     * Fill color of the inner progress box in both branches. It is passed unchanged as that box's
     * background.
     */
    public final long color;

    /**
     * The arguments come in the order kind, color, data, which differs from the field order.
     */
    public ContentLambda(int i, long j, Object obj) {
        this.kind = i;
        this.data = obj;
        this.color = j;
    }

    /**
     * Returns Unit in both branches. A null scope argument fails the not-null check before
     * anything is emitted.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        long color = this.color;
        Object data = this.data;
        switch (this.kind) {
            case 0: {
                CardScope cardScope = (CardScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                // When the flags show the arguments unchanged and the composer permits skipping,
                // the whole body is skipped and the output of the previous composition is kept.
                if ((intValue & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnding();
                } else {
                    // This replace group is closed in both arms of the liveCard test, so exactly
                    // one endGroup(false) follows it on either path.
                    composer.startReplaceGroup(843512188);
                    PosterItem posterItem = (PosterItem) data;
                    LiveCardInfo liveCardInfo = posterItem.liveCard;
                    // A live card replaces the whole poster layout, so none of the box, image,
                    // badge, progress or marker code below runs for it.
                    if (liveCardInfo != null) {
                        MovieUiKt.StreamInfoCard(liveCardInfo, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.endGroup(false);
                        BiasAlignment biasAlignment = Alignments.TopStart;
                        MeasurePolicy measurePolicyRememberBoxMeasurePolicy = Box.rememberBoxMeasurePolicy(biasAlignment, false);
                        int i = composer.compoundKeyHash;
                        CompositionContext compositionContextCompositionContext = composer.compositionContext();
                        FillElement fillElement = a_2.c;
                        Modifier2 modifier2RememberComposedModifier = ComposedModifier.materialize(composer, fillElement);
                        ComposeUiNode.Companion.getClass();
                        NodeConstructor constructor = ComposeUiNodeSetters.Constructor;
                        // hasApplier is computed once and reused for every later node in this
                        // branch. If it is false the path always ends in an exception, because the
                        // throw null follows the invalidApplier call.
                        boolean hasApplier = composer.applier instanceof Applier;
                        if (!hasApplier) {
                            Compose.invalidApplier();
                            throw null;
                        }
                        composer.startNode();
                        // On first composition a new node is created; on recomposition the
                        // existing node is reused and only the setters below update it.
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeUiNodeSetters.SetMeasurePolicy;
                        Compose.set(setMeasurePolicy, composer, measurePolicyRememberBoxMeasurePolicy);
                        NodeSetter setCompositionLocals = ComposeUiNodeSetters.SetCompositionLocals;
                        Compose.set(setCompositionLocals, composer, compositionContextCompositionContext);
                        NodeSetter setCompoundKey = ComposeUiNodeSetters.SetCompoundKey;
                        // The compound key is written only when inserting or when the remembered
                        // value differs from the current hash, which avoids a redundant write when
                        // the key is unchanged.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i))) {
                            HashUtils.updateCompoundKey(i, composer, i, setCompoundKey);
                        }
                        NodeSetter setModifier = ComposeUiNodeSetters.SetModifier;
                        Compose.set(setModifier, composer, modifier2RememberComposedModifier);
                        b_2 b_2Var = b_2.a;
                        composer.startReplaceGroup(-456512964);
                        BiasAlignment biasAlignment2 = Alignments.Center;
                        // fitImage hides the title and also switches the poster to Fit scaling
                        // with the extra a_2.o arguments further down.
                        boolean z2 = posterItem.fitImage;
                        // The title is emitted only for non-fit cards, in the accent color, and
                        // before the poster image.
                        if (!z2) {
                            Modifier2 titleModifier = a_2.n(b_2Var.a(biasAlignment2), 8);
                            TextStyle titleStyle = ((ThemeLocal) composer.consume(ThemeLocalKey.INSTANCE)).titleStyle;
                            long accent = ReminderColors.accent;
                            SectionHeader.Text(posterItem.title, titleModifier, accent, 0L, null, null, null, 0L, null, null, 0L, 2, false, 4, 0, null, titleStyle, composer, 0, 3120, 55288);
                        }
                        composer.endGroup(false);
                        // The lookup comes from a composition local. When none is provided,
                        // metadataLookup2 is null and the item's own image is used.
                        MetadataLookup metadataLookup = (MetadataLookup) composer.consume(MovieUiKt.defaultShape);
                        final String str = posterItem.tmdbId;
                        AppContainer appContainer;
                        // Metadata is only looked up when enabled, an API key is set and the item has a TMDB id
                        MetadataLookup metadataLookup2 = (metadataLookup == null || !(appContainer = metadataLookup.container).playerSettings.getSettings().enabled || !appContainer.tmdbRepository.hasApiKey() || str == null || Text.isBlank(str) || posterItem.wide) ? null : metadataLookup;
                        // metadataLookup2 also stays null for wide items, so wide cards never
                        // consult the repository even when they have a valid TMDB id.
                        composer.startReplaceGroup(-456496548);
                        String str7 = posterItem.key;
                        // The remembered poster state is keyed only by posterItem.key. A changed
                        // image or tmdbId under the same key keeps the old state.
                        boolean zChanged = composer.changed(str7);
                        Object objRememberedValue = composer.rememberedValue();
                        StateMarker companion = ComposerCompanion.Empty;
                        String str2 = posterItem.tmdbType;
                        if (zChanged || objRememberedValue == companion) {
                            String image = posterItem.image;
                            String value;
                            // Picks the initial poster URL. With lookup active, a cache hit gives
                            // the cached poster, or the item image when the cache has none. A
                            // cache miss, or a hit where both are null, gives null. With lookup
                            // inactive, the item image is used as it is, null included. Example:
                            // lookup active, tmdbType "movie", id "603" and no cached details give
                            // null, which enables the effect below.
                            lookup:
                            {
                                if (metadataLookup2 != null) {
                                    ProviderRepository providerRepository = metadataLookup2.container.tmdbRepository;
                                    TmdbMeta cachedDetails;
                                    if (str2 != null && str != null && (cachedDetails = providerRepository.getCachedDetails(str2, str)) != null) {
                                        value = cachedDetails.poster;
                                        if (value == null) {
                                            value = image;
                                        }
                                    } else {
                                        value = null;
                                    }
                                    if (value != null) {
                                        break lookup;
                                    }
                                }
                                if (metadataLookup2 == null) {
                                    value = image;
                                } else {
                                    value = null;
                                }
                            }
                            // With structural equality, writing an equal string does not count as
                            // a change for readers of this state.
                            objRememberedValue = Compose.mutableStateOf(value, StateMarker.STRUCTURAL_EQUALITY);
                            composer.updateRememberedValue(objRememberedValue);
                        }
                        final MutableState mutableState = (MutableState) objRememberedValue;
                        composer.endGroup(false);
                        composer.startReplaceGroup(-456492535);
                        // The effect is composed only while lookup is active and the URL is still
                        // null. Once the state holds a value, the next recomposition leaves the
                        // effect out of the composition.
                        if (metadataLookup2 != null && (String) mutableState.getValue() == null) {
                            composer.startReplaceGroup(-456489887);
                            // The coroutine object is rebuilt when the state, the lookup instance
                            // or the item changes. The non-short-circuit | evaluates all three
                            // changed calls, so the composer reads its slots in the same order
                            // every time.
                            boolean zChangedInstance = composer.changed(mutableState) | composer.changedInstance(metadataLookup2) | composer.changed(posterItem);
                            Object objRememberedValue2 = composer.rememberedValue();
                            if (zChangedInstance || objRememberedValue2 == companion) {
                                // The coroutine is handed the same MutableState that the rest of
                                // this card reads.
                                objRememberedValue2 = new StateUpdateCoroutine(metadataLookup2, posterItem, mutableState, null);
                                composer.updateRememberedValue(objRememberedValue2);
                            }
                            ComposableContent composableContent = (ComposableContent) objRememberedValue2;
                            composer.endGroup(false);
                            // The effect is keyed by the item key: it restarts for a different key
                            // and keeps running across recompositions with the same key.
                            Compose.LaunchedEffect(composableContent, composer, str7);
                        }
                        composer.endGroup(false);
                        composer.startReplaceGroup(-456486665);
                        final String str3 = (String) mutableState.getValue();
                        // A null or blank URL emits no image, leaving the box with only the title
                        // and overlays.
                        if (str3 != null && !Text.isBlank(str3)) {
                            String str4 = (String) mutableState.getValue();
                            // Example: fitImage true gives Fit scaling and the modifier
                            // a_2.o(fillElement, 36, 24); fitImage false gives Crop with
                            // fillElement alone. Both are aligned TopCenter.
                            ContentScale contentScale = z2 ? ContentScales.Fit : ContentScales.Crop;
                            BiasAlignment biasAlignment3 = Alignments.TopCenter;
                            PosterImage.Image(str4, null, z2 ? a_2.o(fillElement, 36, 24) : fillElement, biasAlignment3, contentScale, 0.0f, composer, 196656, 3992);
                        }
                        composer.endGroup(false);
                        composer.startReplaceGroup(-456466004);
                        List list = posterItem.badges;
                        boolean hasBadges = !list.isEmpty();
                        BiasAlignment centerStart = Alignments.CenterStart;
                        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                        Number number = posterItem.progress;
                        SnapshotState posterState;
                        // Badges need a non-empty list and a non-null poster URL. A blank but
                        // non-null URL still passes this test, even though no image was drawn for
                        // it.
                        if (hasBadges && (String) mutableState.getValue() != null) {
                            Modifier2 modifier2A = b_2Var.a(centerStart);
                            float f = 6;
                            // The fourth offset argument is 20 when a progress value exists and 6
                            // otherwise, so the badge row shifts whenever the progress bar below
                            // will also be drawn.
                            Modifier2 modifier2R = a_2.r(modifier2A, f, 0.0f, 0.0f, number != null ? 20 : f, 6);
                            HorizontalArrangement start = Arrangement.Start;
                            float f4 = 3;
                            SpacedArrangement spacedArrangement = new SpacedArrangement(f4);
                            // posterState refers to the same MutableState in both arms of this
                            // test.
                            posterState = mutableState;
                            RowMeasurePolicy measurePolicyRowMeasurePolicy = RowKt.rowMeasurePolicy(spacedArrangement, Alignments.CenterVertically, composer, 6);
                            int i2 = composer.compoundKeyHash;
                            CompositionContext compositionContextCompositionContext2 = composer.compositionContext();
                            Modifier2 modifier2RememberComposedModifier2 = ComposedModifier.materialize(composer, modifier2R);
                            if (!hasApplier) {
                                Compose.invalidApplier();
                                throw null;
                            }
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            Compose.set(setMeasurePolicy, composer, measurePolicyRowMeasurePolicy);
                            Compose.set(setCompositionLocals, composer, compositionContextCompositionContext2);
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i2))) {
                                HashUtils.updateCompoundKey(i2, composer, i2, setCompoundKey);
                            }
                            Compose.set(setModifier, composer, modifier2RememberComposedModifier2);
                            composer.startReplaceGroup(-1854367274);
                            // One text element is emitted per badge, in list order. Entries are
                            // cast to String, so a non-string entry fails at the loop variable.
                            for (String str5 : (List<String>) list) {
                                TextStyle textStyle = ((ThemeLocal) composer.consume(ThemeLocalKey.INSTANCE)).labelStyle;
                                FontWeight fontWeight = FontWeight.Medium;
                                // The theme's label style is copied with Medium weight and the
                                // packed size and spacing values replacing the originals.
                                TextStyle textStyle2 = TextStyle.copy$default(textStyle, PlayerScreens.packIntSize(9), fontWeight, null, PlayerScreens.packDoubleSize(0.4), null, 0L, null, 16777081);
                                long badgeTextColor = ColorKt.fromLong(3875536895L);
                                SectionHeader.Text(str5, a_2.o(androidx.compose.foundation.a_2.b(modifierCompanion, ColorKt.fromLong(2348810240L), RoundedCorners.roundedCornerShape(f4)), 4, 0), badgeTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 384, 0, 65528);
                            }
                            composer.endGroup(false);
                            // The first endGroup closes the per-badge replace group; this one
                            // closes the badge row node.
                            composer.endGroup(true);
                        } else {
                            posterState = mutableState;
                        }
                        composer.endGroup(false);
                        composer.startReplaceGroup(-456427777);
                        // A progress bar is drawn whenever progress is non-null, whether or not a
                        // poster URL exists.
                        if (number != null) {
                            float fFloatValue = number.floatValue();
                            Modifier2 modifier2H = a_2.h(b_2Var.a(centerStart), 1.0f);
                            float f2 = 8;
                            Modifier2 modifier2O = a_2.o(modifier2H, f2, f2);
                            float f3 = 6;
                            // The track clips its content to rounded corners, so the inner filled
                            // box is cut to the same outline.
                            Modifier2 modifier2Clip = clip.clip(a_2.j(modifier2O, f3), RoundedCorners.roundedCornerShape(3));
                            long trackColor = ColorKt.fromLong(2298478591L);
                            Shape rectangleShape = ColorKt.RectangleShape;
                            Modifier2 modifier2B = androidx.compose.foundation.a_2.b(modifier2Clip, trackColor, rectangleShape);
                            MeasurePolicy measurePolicyRememberBoxMeasurePolicy2 = Box.rememberBoxMeasurePolicy(biasAlignment, false);
                            int i3 = composer.compoundKeyHash;
                            CompositionContext compositionContextCompositionContext3 = composer.compositionContext();
                            Modifier2 modifier2RememberComposedModifier3 = ComposedModifier.materialize(composer, modifier2B);
                            ComposeUiNode.Companion.getClass();
                            NodeConstructor constructor2 = ComposeUiNodeSetters.Constructor;
                            if (!hasApplier) {
                                Compose.invalidApplier();
                                throw null;
                            }
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(constructor2);
                            } else {
                                composer.useNode();
                            }
                            Compose.set(ComposeUiNodeSetters.SetMeasurePolicy, composer, measurePolicyRememberBoxMeasurePolicy2);
                            Compose.set(ComposeUiNodeSetters.SetCompositionLocals, composer, compositionContextCompositionContext3);
                            NodeSetter setCompoundKey2 = ComposeUiNodeSetters.SetCompoundKey;
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i3))) {
                                HashUtils.updateCompoundKey(i3, composer, i3, setCompoundKey2);
                            }
                            Compose.set(ComposeUiNodeSetters.SetModifier, composer, modifier2RememberComposedModifier3);
                            // The inner box repeats the track's a_2.h and a_2.j calls, with the
                            // clamped progress in place of 1.0, and is painted with color.
                            // Example: progress 0.0 becomes 0.03, 0.5 stays 0.5, and 1.4 becomes
                            // 1.0.
                            Box.box(androidx.compose.foundation.a_2.b(a_2.j(a_2.h(modifierCompanion, Numbers.clamp(fFloatValue, 0.03f, 1.0f)), f3), color, rectangleShape), composer, 0);
                            composer.endGroup(true);
                        }
                        composer.endGroup(false);
                        composer.startReplaceGroup(-456410334);
                        // An explicit platformLogo on the item always wins. Otherwise a logo is
                        // taken from cached TMDB details only when the poster state is non-null,
                        // the item kind is not "movie" and tmdbType is "tv".
                        String str6 = posterItem.platformLogo;
                        if (str6 == null) {
                            if ((String) posterState.getValue() == null) {
                                str6 = null;
                            } else {
                                // This reads the composition local again instead of using
                                // metadataLookup2, so the enabled setting, API key and wide checks
                                // above do not gate the logo lookup.
                                MetadataLookup metadataLookup3 = (MetadataLookup) composer.consume(MovieUiKt.defaultShape);
                                if (metadataLookup3 != null && !Intrinsics.areEqual(posterItem.kind, "movie") && Intrinsics.areEqual(str2, "tv")) {
                                    ProviderRepository providerRepository2 = metadataLookup3.container.tmdbRepository;
                                    if (str != null) {
                                        TmdbMeta cachedDetails2 = providerRepository2.getCachedDetails(str2, str);
                                        if (cachedDetails2 != null) {
                                            str6 = cachedDetails2.logo;
                                            // A cached logo that is blank counts as absent, the
                                            // same as a null one.
                                            if (str6 == null || Text.isBlank(str6)) {
                                                str6 = null;
                                            }
                                        } else {
                                            str6 = null;
                                        }
                                    } else {
                                        str6 = null;
                                    }
                                } else {
                                    str6 = null;
                                }
                            }
                        }
                        composer.endGroup(false);
                        composer.startReplaceGroup(-456407267);
                        if (str6 != null) {
                            Modifier2 modifier2A3 = b_2Var.a(Alignments.CenterEnd);
                            float f5 = 5;
                            // The logo's fourth offset is 19 with a progress bar and 5 without.
                            // The logo is clipped to rounded corners and drawn at 85 percent
                            // alpha.
                            PosterImage.Image(str6, null, GraphicsLayerModifiers.alpha(clip.clip(a_2.u(a_2.r(modifier2A3, 0.0f, 0.0f, f5, number != null ? 19 : f5, 3), 17), RoundedCorners.roundedCornerShape(4)), 0.85f), null, null, 0.0f, composer, 48, 4088);
                        }
                        composer.endGroup(false);
                        composer.startReplaceGroup(-456389553);
                        // The inner replace group wraps only the membership test; the outer one
                        // wraps the whole bookmark marker.
                        composer.startReplaceGroup(-456390011);
                        boolean zContains;
                        if ((String) posterState.getValue() != null) {
                            // The set comes from a composition local, and checkNotNullParameter
                            // fails if the provided value is null.
                            Set set = (Set) composer.consume(MovieUiKt.primaryTint);
                            Intrinsics.checkNotNullParameter(set, "<this>");
                            // The item is marked when the set holds its key, or when its TMDB id
                            // is non-blank, not "0", and the set holds the composite key. Example:
                            // tmdbType "tv" and id "1399" look up "tv:tmdb:1399". A null tmdbType
                            // is concatenated as the text "null".
                            zContains = set.contains(str7) || str != null && !Text.isBlank(str) && !str.equals("0")
                                    && set.contains(str2 + ":tmdb:" + str);
                        } else {
                            zContains = false;
                        }
                        composer.endGroup(false);
                        if (zContains) {
                            // The marker is a rounded, tinted box aligned with biasAlignment
                            // (TopStart), with its icon centered by the Center measure policy.
                            Modifier2 modifier2B2 = androidx.compose.foundation.a_2.b(a_2.u(a_2.n(b_2Var.a(biasAlignment), 5), 17), ColorKt.fromLong(2566914048L), RoundedCorners.roundedCornerShape(4));
                            MeasurePolicy measurePolicyRememberBoxMeasurePolicy3 = Box.rememberBoxMeasurePolicy(biasAlignment2, false);
                            int i4 = composer.compoundKeyHash;
                            CompositionContext compositionContextCompositionContext4 = composer.compositionContext();
                            Modifier2 modifier2RememberComposedModifier4 = ComposedModifier.materialize(composer, modifier2B2);
                            ComposeUiNode.Companion.getClass();
                            NodeConstructor constructor3 = ComposeUiNodeSetters.Constructor;
                            if (!hasApplier) {
                                Compose.invalidApplier();
                                throw null;
                            }
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(constructor3);
                            } else {
                                composer.useNode();
                            }
                            Compose.set(ComposeUiNodeSetters.SetMeasurePolicy, composer, measurePolicyRememberBoxMeasurePolicy3);
                            Compose.set(ComposeUiNodeSetters.SetCompositionLocals, composer, compositionContextCompositionContext4);
                            NodeSetter setCompoundKey3 = ComposeUiNodeSetters.SetCompoundKey;
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i4))) {
                                HashUtils.updateCompoundKey(i4, composer, i4, setCompoundKey3);
                            }
                            Compose.set(ComposeUiNodeSetters.SetModifier, composer, modifier2RememberComposedModifier4);
                            // Bookmark icon is built once and cached
                            ImageVector bookmarkIcon = BookmarkIcons.bookmark;
                            // When the static field is empty the outline is built once and stored,
                            // and every card then shares that instance. The path spans x 5 to 19
                            // and y 3 to 21. It has rounded top corners and a bottom notch that
                            // rises to the point (12, 18).
                            if (bookmarkIcon == null) {
                                ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Bookmark");
                                int fillType = VectorDefaults.FillType;
                                SolidColor solidColor = new SolidColor(Colors.IconFill);
                                PathBuilder pathBuilder = new PathBuilder(2);
                                pathBuilder.moveTo(17.0F, 3.0F);
                                pathBuilder.horizontalLineTo(7.0F);
                                pathBuilder.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                                pathBuilder.verticalLineToRelative(16.0F);
                                pathBuilder.lineToRelative(7.0F, -3.0F);
                                pathBuilder.lineToRelative(7.0F, 3.0F);
                                pathBuilder.verticalLineTo(5.0F);
                                pathBuilder.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                                pathBuilder.close();
                                ImageVectorBuilder.addPath(builder, pathBuilder.nodes, solidColor);
                                bookmarkIcon = builder.build();
                                BookmarkIcons.bookmark = bookmarkIcon;
                            }
                            long iconTint = ColorKt.fromLong(3875536895L);
                            // The icon carries a fixed content description string and uses the
                            // same tint value as the badge text.
                            MaterialIcon.show(bookmarkIcon, "Dans Ma liste", a_2.u(modifierCompanion, 11), iconTint, composer, 3504, 0);
                            composer.endGroup(true);
                        }
                        composer.endGroup(false);
                        composer.startReplaceGroup(-456368765);
                        composer.startReplaceGroup(-456369055);
                        // Watched comes from the item flag or from the set supplied by the
                        // secondaryTint composition local. Unlike the bookmark test, it does not
                        // need a poster URL and checks only the item key.
                        boolean watched = posterItem.watched || ((Set) composer.consume(MovieUiKt.secondaryTint)).contains(str7);
                        composer.endGroup(false);
                        if (watched) {
                            TextStyle textStyle3 = TextStyle.copy$default(((ThemeLocal) composer.consume(ThemeLocalKey.INSTANCE)).labelStyle, 0L, FontWeight.Bold, null, 0L, null, 0L, null, 16777211);
                            long j5 = Colors.Accent;
                            Modifier2 modifier2A4 = b_2Var.a(Alignments.TopEnd);
                            float f6 = 6;
                            // The label sits at the top end, with bold label-style text in the
                            // accent color over a rounded, tinted background.
                            SectionHeader.Text("✓ Vu", a_2.o(androidx.compose.foundation.a_2.b(a_2.n(modifier2A4, f6), ColorKt.fromLong(3422552064L), RoundedCorners.roundedCornerShape(3)), f6, 2), j5, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle3, composer, 390, 0, 65528);
                        }
                        composer.endGroup(false);
                        // Closes the outer box node that was opened for the non-live card.
                        composer.endGroup(true);
                    }
                }
                return unit;
            }
            default: {
                // Row layout for a channel entry: a fixed logo box, a spacer, then a column
                // holding the name, the current programme title and an optional progress bar.
                SurfaceScope surfaceScope = (SurfaceScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(surfaceScope, "$this$Surface");
                if ((intValue2 & 17) == 16 && composer2.isSkipping()) {
                    composer2.skipToGroupEnding();
                } else {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    Modifier2 modifier2R5 = a_2.o(a_2.h(modifierCompanion, 1.0f), 10, 7);
                    VerticalBias top = Alignments.Top;
                    RowMeasurePolicy measurePolicyRowMeasurePolicy3 = RowKt.rowMeasurePolicy(Arrangement.Start, top, composer2, 48);
                    int i5 = composer2.compoundKeyHash;
                    CompositionContext compositionContextCompositionContext5 = composer2.compositionContext();
                    Modifier2 modifier2RememberComposedModifier5 = ComposedModifier.materialize(composer2, modifier2R5);
                    ComposeUiNode.Companion.getClass();
                    NodeConstructor constructor = ComposeUiNodeSetters.Constructor;
                    // As in the card branch, one applier check result is reused for every node
                    // emitted in this row.
                    boolean hasApplier = composer2.applier instanceof Applier;
                    if (!hasApplier) {
                        Compose.invalidApplier();
                        throw null;
                    }
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeUiNodeSetters.SetMeasurePolicy;
                    Compose.set(setMeasurePolicy, composer2, measurePolicyRowMeasurePolicy3);
                    NodeSetter setCompositionLocals = ComposeUiNodeSetters.SetCompositionLocals;
                    Compose.set(setCompositionLocals, composer2, compositionContextCompositionContext5);
                    NodeSetter setCompoundKey = ComposeUiNodeSetters.SetCompoundKey;
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(i5))) {
                        HashUtils.updateCompoundKey(i5, composer2, i5, setCompoundKey);
                    }
                    NodeSetter setModifier = ComposeUiNodeSetters.SetModifier;
                    Compose.set(setModifier, composer2, modifier2RememberComposedModifier5);
                    // Box built from a_2.v(modifierCompanion, 58, 36) that centers the channel
                    // logo. With no logo URL the box is still emitted, just empty.
                    Modifier2 modifier2V = a_2.v(modifierCompanion, 58, 36);
                    MeasurePolicy measurePolicyRememberBoxMeasurePolicy4 = Box.rememberBoxMeasurePolicy(Alignments.Center, false);
                    int i6 = composer2.compoundKeyHash;
                    CompositionContext compositionContextCompositionContext6 = composer2.compositionContext();
                    Modifier2 modifier2RememberComposedModifier6 = ComposedModifier.materialize(composer2, modifier2V);
                    if (!hasApplier) {
                        Compose.invalidApplier();
                        throw null;
                    }
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    Compose.set(setMeasurePolicy, composer2, measurePolicyRememberBoxMeasurePolicy4);
                    Compose.set(setCompositionLocals, composer2, compositionContextCompositionContext6);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(i6))) {
                        HashUtils.updateCompoundKey(i6, composer2, i6, setCompoundKey);
                    }
                    Compose.set(setModifier, composer2, modifier2RememberComposedModifier6);
                    composer2.startReplaceGroup(-1649961743);
                    ChannelNow channelNow = (ChannelNow) data;
                    String str8 = channelNow.channel.logo;
                    if (str8 != null) {
                        PosterImage.Image(str8, null, a_2.c, null, null, 0.0f, composer2, 432, 4088);
                    }
                    // The first call closes the logo replace group; the second closes the logo box
                    // node, before the spacer is emitted as a sibling.
                    composer2.endGroup(false);
                    composer2.endGroup(true);
                    SpacerKt.Spacer(composer2, a_2.y(modifierCompanion, 12));
                    // The column receives the row scope's fill-width modifier instead of a chain
                    // built from ModifierCompanion.
                    Modifier2 modifier2EFillWidth = ColumnModifiers.fillWidth();
                    ColumnMeasurePolicy measurePolicyColumn = ColumnKt.column(Arrangement.Top, Alignments.Start, composer2, 0);
                    int i7 = composer2.compoundKeyHash;
                    CompositionContext compositionContextCompositionContext7 = composer2.compositionContext();
                    Modifier2 modifier2RememberComposedModifier7 = ComposedModifier.materialize(composer2, modifier2EFillWidth);
                    if (!hasApplier) {
                        Compose.invalidApplier();
                        throw null;
                    }
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    Compose.set(setMeasurePolicy, composer2, measurePolicyColumn);
                    Compose.set(setCompositionLocals, composer2, compositionContextCompositionContext7);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(i7))) {
                        HashUtils.updateCompoundKey(i7, composer2, i7, setCompoundKey);
                    }
                    Compose.set(setModifier, composer2, modifier2RememberComposedModifier7);
                    String channelName = channelNow.channel.name;
                    Theme themeKey = ThemeLocalKey.INSTANCE;
                    // The channel name uses the theme's body style and is always emitted, even
                    // when no programme data exists.
                    SectionHeader.Text(channelName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, ((ThemeLocal) composer2.consume(themeKey)).bodyStyle, composer2, 0, 3072, 57342);
                    EpgEntity epgEntity = channelNow.now;
                    String nowTitle;
                    // nowTitle falls back to an em dash when there is no current programme or when
                    // it has no title, so the caption line is always present.
                    if (epgEntity == null || (nowTitle = epgEntity.title) == null) {
                        nowTitle = "—";
                    }
                    SectionHeader.Text(nowTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, ((ThemeLocal) composer2.consume(themeKey)).captionStyle, composer2, 0, 3120, 55294);
                    composer2.startReplaceGroup(-1649939093);
                    // The progress bar appears whenever a current programme exists, even if its
                    // title is null.
                    if (epgEntity != null) {
                        // The clock is read only during composition, so the bar reflects the time
                        // of the latest recomposition and does not advance between recompositions.
                        long jCurrentTimeMillis = System.currentTimeMillis();
                        // Example: start 1000, stop 5000 and a clock of 2000 give 1000 / 4000 =
                        // 0.25. A clock before start gives a negative ratio, clamped to 0; one
                        // past stop is clamped to 1. The numerator is cast to float, so equal
                        // start and stop give an infinite or NaN quotient before the clamp.
                        long start = epgEntity.start;
                        // Fraction of the current programme already aired
                        float fClamp = Numbers.clamp((float) (jCurrentTimeMillis - start) / (epgEntity.stop - start), 0.0f, 1.0f);
                        float f7 = 3;
                        // The track chains a_2.r, then a_2.h with 0.7, then a_2.j with 3. The
                        // inner box below repeats a_2.h and a_2.j with the clamped fraction and
                        // paints with color.
                        Modifier2 modifier2Track = a_2.j(a_2.h(a_2.r(modifierCompanion, 0.0f, f7, 0.0f, 0.0f, 13), 0.7f), f7);
                        long trackColor = ColorKt.fromInt(1435011208);
                        float f8 = 2;
                        Modifier2 modifier2B3 = androidx.compose.foundation.a_2.b(modifier2Track, trackColor, RoundedCorners.roundedCornerShape(f8));
                        MeasurePolicy measurePolicyRememberBoxMeasurePolicy5 = Box.rememberBoxMeasurePolicy(Alignments.TopStart, false);
                        int i8 = composer2.compoundKeyHash;
                        CompositionContext compositionContextCompositionContext8 = composer2.compositionContext();
                        Modifier2 modifier2RememberComposedModifier8 = ComposedModifier.materialize(composer2, modifier2B3);
                        if (!hasApplier) {
                            Compose.invalidApplier();
                            throw null;
                        }
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(constructor);
                        } else {
                            composer2.useNode();
                        }
                        Compose.set(setMeasurePolicy, composer2, measurePolicyRememberBoxMeasurePolicy5);
                        Compose.set(setCompositionLocals, composer2, compositionContextCompositionContext8);
                        if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(i8))) {
                            HashUtils.updateCompoundKey(i8, composer2, i8, setCompoundKey);
                        }
                        Compose.set(setModifier, composer2, modifier2RememberComposedModifier8);
                        // Uses the same corner radius as the track, so the filled part keeps the
                        // track's rounded ends.
                        Box.box(androidx.compose.foundation.a_2.b(a_2.j(a_2.h(modifierCompanion, fClamp), f7), color, RoundedCorners.roundedCornerShape(f8)), composer2, 0);
                        composer2.endGroup(true);
                    }
                    // Closes the progress replace group, then the column node, then the row node.
                    // All three are needed to keep the composer's group stack balanced.
                    composer2.endGroup(false);
                    composer2.endGroup(true);
                    composer2.endGroup(true);
                }
                return unit;
            }
        }
    }
}
