/*
 * Draws one catalog section inside a lazy column. For the section at the given index, it builds a
 * title with the item count, maps the section's items to their posters, and passes them to
 * MovieUiKt.SectionHeader with four remembered callbacks. Opening uses PageStatusAction, selecting
 * writes the looked-up item into filter, expanding writes it into selected, and the toggle goes
 * through SetStateAction on active and pinned. Each callback lives in its own replace group and is
 * rebuilt only when its keyed inputs change.
 */
package app.screens;

import app.animation.MovieUiKt;
import collections.Iterables;
import core.KeyValuePair;
import core.Unit;
import app.episodes.ui.SetStateAction;
import functions.Action;
import functions.Call;
import functions.ComposableContent;
import functions.SectionLambda;
import app.guide2.PageStatusAction;
import intrinsics.ArityLambda;
import lazylist.LazyItemScope;
import runtime.ComposeEmptyMarker;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.MutableState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SectionItemContent extends ArityLambda implements SectionLambda {
    public final List sections;
    public final Map itemsByKey;
    public final MutableState active;
    public final ComposableContent header;
    public final String query;
    public final MutableState pinned;
    public final MutableState selected;
    public final MutableState filter;

    public SectionItemContent(List list, Map map, MutableState mutableState, ComposableContent header, String str, MutableState pinned, MutableState selected, MutableState mutableState2) {
        super(4);
        this.sections = list;
        this.itemsByKey = map;
        this.active = mutableState;
        this.header = header;
        this.query = str;
        this.pinned = pinned;
        this.selected = selected;
        this.filter = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // When the caller has not settled whether itemScope changed (bits 1 and 2 clear), the
        // composer is asked, and 4 (changed) or 2 (same) is merged in. The index gets 32 or 16 the
        // same way in the next check.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skipping needs the same-value bits of all three tracked slots (2, 16 and 128) with bit 0
        // clear. For example, changed 128 with an unchanged scope and index gives dirty 146, and
        // 146 & 147 equals 146, so the body is skipped while the composer is skipping.
        if ((((changed & 48) == 0 ? dirty | (composer.changedInt(index) ? 32 : 16) : dirty) & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each section entry pairs a CatalogSection with its list of BsItem, and index must
            // lie within the section list.
            KeyValuePair keyValuePair = (KeyValuePair) this.sections.get(index);
            composer.startReplaceGroup(744831656);
            CatalogSection section = (CatalogSection) keyValuePair.first;
            List items = (List) keyValuePair.second;
            // A section titled "Films" with 3 items yields "Films · 3", and an empty section shows
            // 0.
            String title = section.title + " · " + items.size();
            // Posters are copied in item order, so position i in the header matches item i in the
            // section.
            ArrayList list = new ArrayList<>(Iterables.collectionSizeOrDefault(items, 10));
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                list.add(((BsItem) iterator.next()).poster);
            }
            // The four replace groups must keep this order and their keys on every composition,
            // because remembered values are found by their position in the slot table.
            composer.startReplaceGroup(-530157709);
            Map map = this.itemsByKey;
            boolean mapChanged = composer.changedInstance(map);
            MutableState active = this.active;
            boolean activeChanged = mapChanged | composer.changed(active);
            ComposableContent header = this.header;
            boolean headerChanged = activeChanged | composer.changed(header);
            Object openValue = composer.rememberedValue();
            ComposeEmptyMarker empty = ComposerCompanion.empty;
            MutableState selected = this.selected;
            // Rebuilt when the map, active or header changes; selected is captured but not
            // compared.
            if (headerChanged || openValue == empty) {
                openValue = new PageStatusAction(map, header, active, selected);
                composer.updateRememberedValue(openValue);
            }
            Call onOpen = (Call) openValue;
            composer.endGroup(false);
            composer.startReplaceGroup(-530150014);
            boolean selectMapChanged = composer.changedInstance(map);
            Object selectValue = composer.rememberedValue();
            // Keyed only on the map, so filter is captured from the instance that first built it.
            if (selectMapChanged || selectValue == empty) {
                selectValue = new ItemLookupCallback(map, this.filter, 0);
                composer.updateRememberedValue(selectValue);
            }
            Call onSelect = (Call) selectValue;
            composer.endGroup(false);
            composer.startReplaceGroup(-530144079);
            boolean toggleActiveChanged = composer.changed(active);
            MutableState pinned = this.pinned;
            boolean toggleChanged = toggleActiveChanged | composer.changed(pinned);
            Object toggleValue = composer.rememberedValue();
            if (toggleChanged || toggleValue == empty) {
                // Rebuilt when active or pinned changes, the two states it captures.
                toggleValue = new SetStateAction(6, active, pinned, false);
                composer.updateRememberedValue(toggleValue);
            }
            Action onToggle = (Action) toggleValue;
            composer.endGroup(false);
            composer.startReplaceGroup(-530147745);
            boolean expandMapChanged = composer.changedInstance(map);
            Object expandValue = composer.rememberedValue();
            // Keyed only on the map; unlike the select callback, it writes into selected rather
            // than filter.
            if (expandMapChanged || expandValue == empty) {
                expandValue = new ItemLookupCallback(map, selected, 1);
                composer.updateRememberedValue(expandValue);
            }
            Call onExpand = (Call) expandValue;
            composer.endGroup(false);
            MovieUiKt.SectionHeader(title, list, onOpen, null, onSelect, this.query, onToggle, 0.0f, null, null, onExpand, composer, 0, 0, 904);
            composer.endGroup(false);
        }
        return Unit.INSTANCE;
    }
}
