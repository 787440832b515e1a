/*
 * Renders the catalog list. Unless recomposition is skipped, it builds a full-width modifier,
 * padding and a spaced vertical arrangement, then passes Encoder.navigationTabRow a
 * LazyListBuilder that lays out one row per section. The builder is remembered in a composer slot
 * and is rebuilt only when one of its keyed inputs changes. All eight constructor values are
 * passed through to it unchanged.
 */
package app.screens;

import androidx.compose.foundation.layout.LayoutHelpers;
import core.Unit;
import functions.Call;
import functions.ComposableContent;
import layout.Arrangements;
import layout.ContentPadding;
import layout.ModifierDecorator;
import layout.SpacedArrangement;
import layout.VerticalArrangement;
import app.movies.ui.Encoder;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.MutableState;
import ui.EmptyModifier;
import ui.Modifier2;

import java.util.List;
import java.util.Map;

public final class CatalogContent implements ComposableContent {
    public final List sections;
    public final Map itemsByKey;
    public final MutableState active;
    public final ComposableContent header;
    public final String query;
    public final MutableState pinned;
    public final MutableState selected;
    public final MutableState filter;

    public CatalogContent(List list, Map map, MutableState mutableState, ComposableContent header, String str, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.sections = list;
        this.itemsByKey = map;
        this.active = mutableState;
        this.header = header;
        this.query = str;
        this.pinned = mutableState2;
        this.selected = mutableState3;
        this.filter = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the changed argument equal 2, the caller reports no change.
        // Only then, and only while the composer is skipping, is the body skipped: 2 skips, but 3
        // or 0 does not.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier2 modifier = ModifierDecorator.decorate(LayoutHelpers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f));
            ContentPadding padding = LayoutHelpers.paddingValues(0.0f, 0.0f, 0.0f, 240, 7);
            VerticalArrangement arrangement = Arrangements.start;
            SpacedArrangement spacing = new SpacedArrangement(10);
            composer.startReplaceGroup(-1388934722);
            // The remembered builder is keyed on sections, itemsByKey, active, header, query and
            // pinned. selected and filter are not compared, so a change to only those two reuses
            // the builder captured earlier.
            boolean changed = composer.changedInstance(this.sections) | composer.changedInstance(this.itemsByKey) | composer.changed(this.active) | composer.changed(this.header) | composer.changed(this.query) | composer.changed(this.pinned);
            Object remembered = composer.rememberedValue();
            // ComposerCompanion.empty marks a slot that has never been filled, so the first
            // composition always creates the builder.
            if (changed || remembered == ComposerCompanion.empty) {
                String query = this.query;
                MutableState pinned = this.pinned;
                List sections = this.sections;
                Map itemsByKey = this.itemsByKey;
                MutableState active = this.active;
                ComposableContent header = this.header;
                MutableState selected = this.selected;
                MutableState filter = this.filter;
                remembered = new LazyListBuilder(sections, itemsByKey, active, header, query, pinned, selected, filter);
                composer.updateRememberedValue(remembered);
            }
            Call content = (Call) remembered;
            // The replace group closes before the list call so that the remembered slot sits at
            // the same position on every composition.
            composer.endGroup(false);
            Encoder.navigationTabRow(modifier, null, padding, false, spacing, null, null, false, content, composer, 24960, 234);
        }
        return Unit.INSTANCE;
    }
}
