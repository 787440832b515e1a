/*
 * Fills a LazyColumn with one focusable row for each entry of the list held in the state field.
 * The list is read once per invoke. Keys come from an ItemLookup over a MapperHandler, content
 * types from an ItemContentTypeFactory, and each row from a FocusableItemContent. That row content
 * also receives the selected index, the list counter, the selection content, the states and the
 * cache key.
 */
package app.search;

import app.animation.ItemLookup;
import app.animation.MapperHandler;
import compose.MutableState;
import compose.SnapshotState;
import factories.ItemContentTypeFactory;
import functions.Call;
import functions.ComposableContent;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import lazy.LazyListScope;
import runtime.ComposableLambda;
import util.Counter;

public final class TrackListBuilder implements Call {
    /**
     * Declared as SnapshotState but always holds the MutableState given to the constructor, which
     * the cast passed to FocusableItemContent relies on.
     */
    public final SnapshotState state;
    public final int selectedIndex;
    public final Counter listState;
    public final ComposableContent onSelect;
    public final MutableState trackState;
    public final MutableState selectedState;
    public final long cacheKey;

    public TrackListBuilder(MutableState snapshotState, int i, Counter counter, ComposableContent composableContent, MutableState mutableState, MutableState mutableState2, long j) {
        this.state = snapshotState;
        this.selectedIndex = i;
        this.listState = counter;
        this.onSelect = composableContent;
        this.trackState = mutableState;
        this.selectedState = mutableState2;
        this.cacheKey = j;
    }

    @Override
    public final Object invoke(Object receiver) {
        LazyListScope scope = (LazyListScope) receiver;
        Intrinsics.f(scope, "$this$LazyColumn");
        SnapshotState state = this.state;
        // The value must be a List. It is read once, so the size, keys, types and rows all use the
        // same list even if the state changes during this call.
        List items = (List) state.getValue();
        MapperHandler mapper = new MapperHandler(27);
        int size = items.size();
        ItemLookup keys = new ItemLookup(14, mapper, items);
        ItemContentTypeFactory contentTypes = new ItemContentTypeFactory(20, items);
        FocusableItemContent focusableItemContent = new FocusableItemContent(items, this.selectedIndex, this.listState, this.onSelect, (MutableState) state, this.trackState, this.selectedState, this.cacheKey);

        ComposableLambda composableLambda = new ComposableLambda(-632812321, focusableItemContent, true);
        scope.items(size, keys, contentTypes, composableLambda);
        return Unit.INSTANCE;
    }

}
