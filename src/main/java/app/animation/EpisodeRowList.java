/*
 * Fills a LazyRow with one poster card per item, handing every callback and focus requester
 * through to EpisodeItem kind 0.
 */
package app.animation;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import focus.Counter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import lazy.ItemContentTypeFactory;

import java.util.List;

public final class EpisodeRowList implements Function1 {
    public final Function0 $onBack;
    public final Function1 $onItemClick;
    public final Function1 $onItemFocus;
    public final Function1 $onItemLongPress;
    public final Function1 $onItemSelect;
    public final Counter $onLeft;
    public final Counter $onRight;
    public final List $items;
    public final Counter $onEnter;
    public final MutableState $listState;
    public final String $selectedKey;

    /**
     * Takes the same values as EpisodeItem's kind 0 constructor, except the focus list, which is
     * supplied from items.
     */
    public EpisodeRowList(List items, Counter onLeft, Counter onRight, Function1 onItemFocus, String selectedKey, Function1 onItemClick, Function1 onItemLongPress, Function0 onBack, Counter onEnter, Function1 onItemSelect, MutableState listState) {
        this.$items = items;
        this.$onLeft = onLeft;
        this.$onRight = onRight;
        this.$onItemFocus = onItemFocus;
        this.$selectedKey = selectedKey;
        this.$onItemClick = onItemClick;
        this.$onItemLongPress = onItemLongPress;
        this.$onBack = onBack;
        this.$onEnter = onEnter;
        this.$onItemSelect = onItemSelect;
        this.$listState = listState;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyRow");
        final MapperHandler mapperHandler = new MapperHandler(1);
        final List list = this.$items;
        // The item count is list.size(), and keys come from ItemLookup kind 0, which applies
        // mapperHandler to the item at each index. items is passed twice: once as the cards, and
        // once as the list whose i0 entry gets the onLeft requester. The content lambda is wrapped
        // in O.b_2 with a fixed number and true.
        lazyListScope.items(list.size(), new ItemLookup(0, mapperHandler, list), new ItemContentTypeFactory(4, list), new O.b_2(-632812321, new EpisodeItem(list, list, this.$onLeft, this.$onRight, this.$onItemFocus, this.$selectedKey, this.$onItemClick, this.$onItemLongPress, this.$onBack, this.$onEnter, this.$onItemSelect, this.$listState), true));
        return Unit.INSTANCE;
    }
}
