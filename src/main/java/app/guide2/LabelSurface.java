/*
 * Composes one horizontal row: a small rounded color marker, a fixed gap, then the label in the
 * theme's body style. The marker uses color while active and Color.inactive otherwise. The row
 * node follows the composer's node pattern: check the applier, start a reusable node, create or
 * reuse it, set the measure policy, locals, key hash and modifier, emit the children, then close
 * with end(true).
 */
package app.guide2;

import core.Unit;
import functions.ComposableLambda;
import graphics.Color;
import lang.Intrinsics;
import layout.Arrangements;
import layout.Boxes;
import layout.RowPolicy;
import layout.Rows;
import layout.Spacers;
import material.Texts;
import material.ThemeLocals;
import material.Typography;
import node.NodeFactory;
import node.NodeOps;
import node.NodeSetter;
import runtime.Applier;
import runtime.Composer;
import runtime.LocalMap;
import runtime.NodeUpdater;
import shape.CornerShapes;
import text.TextStyle;
import ui.Alignments;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.Modifiers;
import ui.VerticalAlignment;
import util.HashUtils;

public final class LabelSurface implements ComposableLambda {
    public final boolean active;
    public final long color;
    public final String label;

    public LabelSurface(String label, long color, boolean active) {
        this.active = active;
        this.color = color;
        this.label = label;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the change mask has bit 0x10 set and bit 0x01 clear and the composer allows
        // skipping, the whole row is skipped and its earlier output stays.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // The same gap of 10 serves as the row's padding argument and as the spacer width, so
            // changing it moves both.
            float gap = 10;
            Modifier padded = androidx.compose.foundation.layout.a_2.o(modifier, gap, 7);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int rowHash = composer.compoundKeyHash;
            LocalMap rowLocals = composer.currentLocalMap();
            Modifier rowModifier = Modifiers.materialize(composer, padded);
            NodeFactory factory = NodeOps.create;
            // The applier check must come before startReusableNode. throw null is reached only if
            // invalidApplier returns.
            if (!(composer.applier instanceof Applier)) {
                NodeUpdater.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeOps.setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(NodeOps.setLocalMap, composer, rowLocals);
            NodeSetter setKeyHash = NodeOps.setKeyHash;
            // The key hash is written only when inserting or when the remembered value differs
            // from rowHash, which avoids redundant writes on recomposition.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                HashUtils.updateHash(rowHash, composer, rowHash, setKeyHash);
            }
            NodeUpdater.set(NodeOps.setModifier, composer, rowModifier);
            // Colored marker in front of the label.
            Boxes.box(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.v(modifier, 3, 16),
                    active ? color : Color.inactive, CornerShapes.rounded(2)), composer, 0);
            Spacers.spacer(composer, androidx.compose.foundation.layout.a_2.y(modifier, gap));
            TextStyle bodyStyle = ((Typography) composer.consume(ThemeLocals.typography)).bodyStyle;
            Texts.text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, bodyStyle,
                    composer, 0, 3120, 55294);
            // Closes the row node opened by startReusableNode. The marker, spacer and text emitted
            // above become its children, in that order.
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
