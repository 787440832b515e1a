/*
 * Draws one programme cell of the guide. A box fills the cell. Inside it, a padded column holds a
 * row with an optional badge, an optional replay marker and the title, followed by an optional
 * time-range line. An optional progress bar sits at the bottom edge. Nodes nest box, then column,
 * then row, and each is closed by end(true) in reverse order. Every conditional piece sits in its
 * own replace group, so its presence can change between compositions without disturbing later
 * content.
 */
package app.guide2;

import core.Unit;
import app.database.EpgEntity;
import functions.ComposableLambda;
import graphics.Color;
import graphics.Shapes;
import lang.Intrinsics;
import layout.Arrangements;
import layout.Boxes;
import layout.ColumnPolicy;
import layout.Columns;
import layout.RowPolicy;
import layout.Rows;
import layout.Spacers;
import material.ContentColors;
import material.Texts;
import material.ThemeLocals;
import material.Typography;
import measure.MeasurePolicy;
import node.NodeFactory;
import node.NodeOps;
import node.NodeSetter;
import ranges.Ranges;
import runtime.Applier;
import runtime.Composer;
import runtime.CompositionLocal;
import runtime.LocalMap;
import runtime.NodeUpdater;
import strings.Strings;
import text.TextStyle;
import ui.Alignments;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.Modifiers;
import ui.VerticalAlignment;
import util.HashUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class RecordingItemContent implements ComposableLambda {
    /**
     * scale only feeds the 34 visibility threshold. The time-range line checks the unscaled
     * height.
     */
    public final float scale;
    public final int height;
    public final boolean showProgress;
    public final EpgEntity program;
    public final long accentColor;
    public final SimpleDateFormat timeFormat;
    /**
     * A null badge leaves out both the badge text and its 4-unit spacer.
     */
    public final String badge;
    public final boolean replayable;
    public final String title;

    public RecordingItemContent(float scale, int height, boolean showProgress, EpgEntity program, long accentColor,
            SimpleDateFormat timeFormat, String badge, boolean replayable, String title) {
        this.scale = scale;
        this.height = height;
        this.showProgress = showProgress;
        this.program = program;
        this.accentColor = accentColor;
        this.timeFormat = timeFormat;
        this.badge = badge;
        this.replayable = replayable;
        this.title = title;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // For example, scale 0.8 with height 40 gives 32, below 34, so the cell emits nothing
            // at all. Height 45 gives 36, and the cell is drawn.
            int height = this.height;
            // Nothing is laid out while the scaled height is too small.
            if (Float.compare(scale * height, 34) >= 0) {
                ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                MeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false);
                int boxHash = composer.compoundKeyHash;
                LocalMap boxLocals = composer.currentLocalMap();
                Modifier boxModifier = Modifiers.materialize(composer, androidx.compose.foundation.layout.a_2.c);
                NodeFactory factory = NodeOps.create;
                // Computed once and reused for the box, column and row node checks. throw null is
                // reached only if invalidApplier returns.
                boolean validApplier = composer.applier instanceof Applier;
                if (!validApplier) {
                    NodeUpdater.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
                NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
                NodeSetter setLocalMap = NodeOps.setLocalMap;
                NodeUpdater.set(setLocalMap, composer, boxLocals);
                NodeSetter setKeyHash = NodeOps.setKeyHash;
                // As with every node here, the key hash is rewritten only when inserting or when
                // the remembered hash differs.
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                    HashUtils.updateHash(boxHash, composer, boxHash, setKeyHash);
                }
                NodeSetter setModifier = NodeOps.setModifier;
                NodeUpdater.set(setModifier, composer, boxModifier);
                // Kept so the progress bar can later be aligned to the box's bottom-start corner.
                androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                Modifier columnPadding = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.a_2.b, 8,
                        0.0F, 2);
                ColumnPolicy columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 6);
                int columnHash = composer.compoundKeyHash;
                LocalMap columnLocals = composer.currentLocalMap();
                Modifier columnModifier = Modifiers.materialize(composer, columnPadding);
                if (!validApplier) {
                    NodeUpdater.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                NodeUpdater.set(setLocalMap, composer, columnLocals);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                    HashUtils.updateHash(columnHash, composer, columnHash, setKeyHash);
                }
                NodeUpdater.set(setModifier, composer, columnModifier);
                VerticalAlignment centerVertically = Alignments.centerVertically;
                RowPolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
                int rowHash = composer.compoundKeyHash;
                LocalMap rowLocals = composer.currentLocalMap();
                // The row takes the plain modifier, so it has no padding of its own beyond the
                // column's.
                Modifier rowModifier = Modifiers.materialize(composer, modifier);
                if (!validApplier) {
                    NodeUpdater.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                NodeUpdater.set(setLocalMap, composer, rowLocals);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                    HashUtils.updateHash(rowHash, composer, rowHash, setKeyHash);
                }
                NodeUpdater.set(setModifier, composer, rowModifier);
                // Each startReplaceGroup is matched by end(false). The group keys must stay
                // distinct so that toggling the badge does not shift the slots of the replay
                // marker or title.
                composer.startReplaceGroup(914833846);
                long accentColor = this.accentColor;
                String badge = this.badge;
                if (badge != null) {
                    TextStyle badgeStyle = ((Typography) composer.consume(ThemeLocals.typography)).badgeStyle;
                    // A badge equal to the filled circle is tinted accentColor; any other badge
                    // uses Color.neutral.
                    Texts.text(badge, null, badge.equals("\u25cf") ? accentColor : Color.neutral, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, badgeStyle, composer, 0, 0, 65530);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.a_2.y(modifier, 4));
                }
                composer.end(false);
                composer.startReplaceGroup(914839145);
                // Shows the replay marker only when replayable is true, followed by its own 4-unit
                // spacer.
                if (replayable) {
                    Texts.text("\u27f2", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            ((Typography) composer.consume(ThemeLocals.typography)).badgeStyle, composer, 6, 0, 65534);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.a_2.y(modifier, 4));
                }
                composer.end(false);
                CompositionLocal typographyLocal = ThemeLocals.typography;
                // typographyLocal is looked up once here and reused for the caption style below.
                TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).primaryStyle;
                String title = this.title;
                Texts.text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle,
                        composer, 0, 3120, 55294);
                // Closes the row, so the time range that follows lands under it in the column.
                composer.end(true);
                composer.startReplaceGroup(-834583224);
                EpgEntity program = this.program;
                // Needs both a programme and an unscaled height of at least 25. Start and end go
                // through timeFormat and are joined with an en dash; with an HH:mm pattern, for
                // example, a cell would read 20:00 – 21:30.
                if (program != null && height >= 25) {
                    Date startDate = new Date(program.start);
                    DateFormat timeFormat = this.timeFormat;
                    String range = Strings.concat(timeFormat.format(startDate), " \u2013 ",
                            timeFormat.format(new Date(program.end)));
                    TextStyle captionStyle = ((Typography) composer.consume(typographyLocal)).captionStyle;
                    // The caption takes the current content color at 70% alpha rather than a theme
                    // color.
                    Texts.text(range, null, Color.withAlpha(0.7F, ((Color) composer.consume(ContentColors.local)).value),
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, captionStyle, composer, 0,
                            3072, 57338);
                }
                composer.end(false);
                // Closes the column. Anything emitted after this belongs directly to the outer
                // box.
                composer.end(true);
                composer.startReplaceGroup(-1238712822);
                if (showProgress && program != null) {
                    long now = System.currentTimeMillis();
                    long start = program.start;
                    // Share of the programme that has already aired.
                    float progress = Ranges.coerceIn((float) (now - start) / (program.end - start), 0.0F, 1.0F);
                    // The bar is aligned to the box's bottom-start corner, sized from progress,
                    // and filled with accentColor in a rectangle shape.
                    Boxes.box(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.j(
                            androidx.compose.foundation.layout.a_2.h(boxScope.a(Alignments.bottomStart), progress), 3),
                            accentColor, Shapes.rectangle), composer, 0);
                }
                composer.end(false);
                // Closes the outer box opened at the top, which balances the three node starts.
                composer.end(true);
            }
        }
        return Unit.INSTANCE;
    }
}
