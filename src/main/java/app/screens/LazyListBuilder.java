/*
 * Fills a lazy column from one of two sources, chosen by the constructor that built the instance.
 * Variant 0 emits one item per catalog section, each drawn by SectionItemContent. Variant 1 reads
 * the category list from a snapshot state, appends a fixed recent entry, and emits one
 * CategoryRowContent row per category. The generic Object fields hold different types in each
 * variant and are cast back in invoke, so each constructor and its switch branch must agree on
 * what every field holds.
 */
package app.screens;

import items.ItemContentTypeFactory;

import functions.Call;
import functions.ComposableContent;
import runtime.MutableState;
import runtime.Selector;
import runtime.SnapshotState;

import app.animation.ItemLookup;
import app.animation.MapperHandler;
import app.actions.AppContainer;
import search.CategoryRowContent;

import lambdas.RestartableLambda;

import reload.Counter;

import coroutines.CoroutineScope;

import collections.ListOps;

import core.KeyValuePair;
import core.Unit;

import intrinsics.Intrinsics;

import lazylist.LazyListScope;

import android.support.v4.media.session.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LazyListBuilder implements Call {

    /**
     * 0 for the section constructor and 1 for the category constructor; invoke serves variant 1
     * through its default branch.
     */
    public final int variant;
    public final Object source;
    public final Object lookup;
    public final Object target;
    public final Object owner;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final Object extra;

    /**
     * Stores the category inputs: source is the state that holds the category list, lookup the
     * Counter, target the coroutine scope, owner the app container, and extra the Selector.
     */
    public LazyListBuilder(MutableState mutableState, Counter counter, CoroutineScope coroutineScope, AppContainer appContainer, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Selector selector) {
        this.variant = 1;
        this.source = mutableState;
        this.lookup = counter;
        this.target = coroutineScope;
        this.owner = appContainer;
        this.firstState = mutableState2;
        this.secondState = mutableState3;
        this.thirdState = mutableState4;
        this.extra = selector;
    }

    /**
     * Stores the section inputs: source is the section list, lookup the item map, owner the header
     * content, extra the query, and target the fourth state. The states are stored so that invoke
     * can pass them to SectionItemContent in the order the constructor received them.
     */
    public LazyListBuilder(List list, Map map, MutableState mutableState, ComposableContent composableContent, String str, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.variant = 0;
        this.source = list;
        this.lookup = map;
        this.firstState = mutableState;
        this.owner = composableContent;
        this.extra = str;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.target = mutableState4;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        LazyListScope listScope = (LazyListScope) obj;
        switch (variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                MapperHandler mapper = new MapperHandler(23);
                List sections = (List) this.source;
                int size = sections.size();
                ItemLookup keys = new ItemLookup(12, mapper, sections);
                ItemContentTypeFactory contentTypes = new ItemContentTypeFactory(17, sections);
                MutableState thirdState = this.thirdState;
                MutableState target = (MutableState) this.target;
                Map lookup = (Map) this.lookup;
                MutableState firstState = this.firstState;
                ComposableContent owner = (ComposableContent) this.owner;
                String extra = (String) this.extra;
                MutableState secondState = this.secondState;
                SectionItemContent content = new SectionItemContent(sections, lookup, firstState, owner, extra, secondState, thirdState, target);
                // Each item takes its key from ItemLookup and its content type from
                // ItemContentTypeFactory over the same list. The row body is wrapped in a
                // RestartableLambda so it can recompose on its own.
                listScope.items(size, keys, contentTypes, new RestartableLambda(-632812321, content, true));
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                // The recent entry goes after the state's categories. With three categories in the
                // state, the column shows four rows, and the last one pairs "__recent" with its
                // label.
                List recent = Lists.listOf(new KeyValuePair("__recent", "Récentes"));
                // The state value is read on each invoke, so the row count follows the category
                // list that is current when the items are rebuilt.
                ArrayList categories = ListOps.plus((List) ((SnapshotState) this.source).getValue(), recent);
                MapperHandler mapper = new MapperHandler(26);
                int size = categories.size();
                ItemLookup keys = new ItemLookup(13, mapper, categories);
                ItemContentTypeFactory contentTypes = new ItemContentTypeFactory(19, categories);
                MutableState thirdState = this.thirdState;
                Selector extra = (Selector) this.extra;
                Counter lookup = (Counter) this.lookup;
                CoroutineScope target = (CoroutineScope) this.target;
                AppContainer owner = (AppContainer) this.owner;
                MutableState firstState = this.firstState;
                MutableState secondState = this.secondState;
                CategoryRowContent content = new CategoryRowContent(categories, categories, lookup, target, owner, firstState, secondState, thirdState, extra);
                listScope.items(size, keys, contentTypes, new RestartableLambda(-632812321, content, true));
                return Unit.INSTANCE;
            }
        }
    }
}
