/*
 * Suspend lambda that turns synced, hidden and excluded item lists, an int and child-profile
 * settings into a Pair of the current MediaFilter and its catalog rows. It maps the filter to a
 * set of media types and calls CatalogBuilder.buildRows with the view model's provider list and
 * the profile settings. Only for MediaFilter.ALL does it then drop rows the profile hides and sort
 * the rest by the profile's row order through FilterOrderComparator variant 0. Each six-argument
 * invoke creates a fresh instance, so the L$ fields belong to a single call.
 */
package app.home;

import app.catalog2.CatalogBuilder;
import app.catalog2.ChildProfileSettings;
import app.catalog2.RowBase;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class FilteredItemsLoader extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public List L$0;
    public List L$1;
    public List L$2;
    public ChildProfileSettings L$3;
    public final MediaFilter this$0;
    public final HomeViewModel $viewModel;

    public FilteredItemsLoader(MediaFilter mediaFilter, HomeViewModel homeViewModel, Continuation continuation) {
        super(6, continuation);
        this.this$0 = mediaFilter;
        this.$viewModel = homeViewModel;
    }

    /**
     * Copies the arguments into a new instance and runs invokeSuspend at once with Unit.INSTANCE.
     * That body has no suspension point, so the Pair is returned directly.
     */
    public final Object invoke(List list, List list2, List list3, int i, ChildProfileSettings childProfileSettings, Continuation continuation) {
        FilteredItemsLoader filteredItemsLoader = new FilteredItemsLoader(this.this$0, this.$viewModel, continuation);
        filteredItemsLoader.L$0 = list;
        filteredItemsLoader.L$1 = list2;
        filteredItemsLoader.L$2 = list3;
        filteredItemsLoader.L$3 = childProfileSettings;
        return filteredItemsLoader.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        return invoke((List) obj, (List) obj2, (List) obj3, ((Number) obj4).intValue(), (ChildProfileSettings) obj5, (Continuation) obj6);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resume value is a failed Result. The Unit.INSTANCE passed from invoke
        // always goes through.
        ResultKt.throwOnFailure(obj);
        List synced = this.L$0;
        List hidden = this.L$1;
        List excluded = this.L$2;
        ChildProfileSettings prof = this.L$3;
        // Ordinal 0 keeps movies and series, 1 only movies, 2 only series; any other ordinal
        // throws NoWhenBranchMatchedException.
        int ordinal = this.this$0.ordinal();
        Set types;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                types = SetsKt.setOf("series");
            } else {
                types = SetsKt.setOf("movie");
            }
        } else {
            types = SetsKt.setOf(new String[]{"movie", "series"});
        }
        CatalogBuilder catalogBuilder = CatalogBuilder.INSTANCE;
        // The final flag is true only when prof.profile equals 1. Providers come from the
        // tmdbRepository in the view model's container.
        ArrayList catalog = CatalogBuilder.buildRows(synced, hidden, types, this.$viewModel.getContainer().tmdbRepository.getProviders(), excluded, prof.hiddenCategories, prof.profile == 1);
        List rows = catalog;
        MediaFilter mediaFilter = this.this$0;
        // For any other filter the rows stay in buildRows order, with no hiding or reordering.
        if (mediaFilter == MediaFilter.ALL) {
            // Map each key of the profile's row order to its position.
            Iterable indexed = CollectionsKt.withIndex(prof.rowOrder);
            // withIndex returns a plain Iterable, so the size falls back to 10 and mapCapacity(10)
            // gives 13. The floor then raises the capacity to 16, and the map grows as needed.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(indexed, 10));
            int initialCapacity = capacity < 16 ? 16 : capacity;
            LinkedHashMap orderMap = new LinkedHashMap<>(initialCapacity);
            Iterator iterator = indexed.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                IndexedValue indexedValue = (IndexedValue) iterator.next();
                Object value = indexedValue.getValue();
                int index = indexedValue.getIndex();
                // If a key appears more than once in rowOrder, its last index wins because put
                // overwrites the earlier entry.
                orderMap.put(value, new Integer(index));
            }
            ArrayList visible = new ArrayList<>();
            for (Object element : catalog) {
                RowBase rowBase = (RowBase) element;
                // Hidden rows are removed before sorting, so they stay out even when rowOrder
                // lists them.
                if (!prof.hiddenRows.contains(rowBase.key)) {
                    visible.add(element);
                }
            }
            // The comparator receives the full catalog for its fallback indices, so unlisted rows
            // rank at index plus 1000 and keep their buildRows order after the listed ones.
            // sortedWith is stable.
            rows = CollectionsKt.sortedWith(visible, new FilterOrderComparator(orderMap, rows, 0));
        }
        return new Pair(mediaFilter, rows);
    }
}
