/*
 * Fills a lazy list with one item per entry in items. It builds a key provider and a content-type
 * provider over the list, bundles every constructor value into a RecordingListItem, and registers
 * that as the composable body of each item. invoke only copies references, so the states,
 * callbacks and counter are shared by every item. Changes that items make through the MutableState
 * fields are seen by whoever owns them.
 */
package app.guide2;

import composables.ComposableBlock;
import core.Unit;
import coroutines.CoroutineScope;
import functions.Call;
import functions.ComposableContent;
import app.animation.ItemLookup;
import app.animation.MapperHandler;
import lazy.LazyListScope;
import lists.ItemContentTypeFactory;
import runtime.MutableState;
import runtime.State;
import app.actions.AppContainer;
import state.Counter;
import util.ScopeFactory;

import java.util.List;

public final class RecordingListContent implements Call {
    public final List items;
    public final Counter counter;
    public final long baseTime;
    public final long referenceTime;
    public final int span;
    public final float scale;
    public final float rowHeight;
    public final float labelWidth;
    public final CoroutineScope scope;
    public final AppContainer container;
    public final Call onSelect;
    public final Call onPlay;
    public final ComposableContent onOpen;
    public final State selectionState;
    public final State focusState;
    public final State timeState;
    public final MutableState recordingState;
    public final MutableState dialogState;
    public final MutableState menuState;

    /**
     * scope arrives as a ScopeFactory but is stored as a CoroutineScope. invoke casts it back, so
     * the stored object must remain a ScopeFactory.
     */
    public RecordingListContent(List items, Counter counter, long baseTime, long referenceTime, int span, float scale,
            float rowHeight, float labelWidth, ScopeFactory scope, AppContainer container, Call onSelect, Call onPlay,
            ComposableContent onOpen, MutableState selectionState, MutableState focusState, MutableState timeState,
            MutableState recordingState, MutableState dialogState, MutableState menuState) {
        this.items = items;
        this.counter = counter;
        this.baseTime = baseTime;
        this.referenceTime = referenceTime;
        this.span = span;
        this.scale = scale;
        this.rowHeight = rowHeight;
        this.labelWidth = labelWidth;
        this.scope = scope;
        this.container = container;
        this.onSelect = onSelect;
        this.onPlay = onPlay;
        this.onOpen = onOpen;
        this.selectionState = selectionState;
        this.focusState = focusState;
        this.timeState = timeState;
        this.recordingState = recordingState;
        this.dialogState = dialogState;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        LazyListScope listScope = (LazyListScope) scopeArg;
        ItemLookup keyLookup = new ItemLookup(18);
        List items = this.items;
        // The item count is read once per invoke. A list that grows or shrinks afterwards shows
        // the new size only when the list content is invoked again.
        int size = items.size();
        // keyHandler derives each item's key from items through keyLookup, and contentType is
        // built over the same list. Both must index the same list that itemContent reads.
        MapperHandler keyHandler = new MapperHandler(7, keyLookup, items);
        ItemContentTypeFactory contentType = new ItemContentTypeFactory(12, items);
        ScopeFactory scope = (ScopeFactory) this.scope;
        // The State fields are cast back to MutableState here, which holds because the constructor
        // accepts only MutableState.
        MutableState selectionState = (MutableState) this.selectionState;
        MutableState focusState = (MutableState) this.focusState;
        MutableState timeState = (MutableState) this.timeState;
        Counter counter = this.counter;
        long baseTime = this.baseTime;
        long referenceTime = this.referenceTime;
        int span = this.span;
        float scale = this.scale;
        float rowHeight = this.rowHeight;
        float labelWidth = this.labelWidth;
        AppContainer container = this.container;
        Call onSelect = this.onSelect;
        Call onPlay = this.onPlay;
        ComposableContent onOpen = this.onOpen;
        MutableState recordingState = this.recordingState;
        MutableState dialogState = this.dialogState;
        MutableState menuState = this.menuState;
        // items is passed twice, as the first two constructor arguments.
        RecordingListItem itemContent = new RecordingListItem(items, items, counter, baseTime, referenceTime, span, scale,
                rowHeight, labelWidth, scope, container, onSelect, onPlay, onOpen, selectionState, focusState, timeState,
                recordingState, dialogState, menuState);
        // The item body is wrapped in a ComposableBlock with a fixed key and tracking enabled.
        // listScope calls it once for each index from 0 to size minus 1.
        listScope.items(size, keyHandler, contentType, new ComposableBlock(-632812321, itemContent, true));
        return Unit.INSTANCE;
    }
}
