/*
 * Fills a LazyColumn with one header item per channel group and one row per channel, then adds an
 * optional collapsed "Autres pays" header and a final tools item. invoke walks groups in list
 * order, remembers the group of the previous channel, and adds a header only when that group
 * changes. The states, focus requester and callbacks passed to the constructor are handed
 * unchanged to the LiveScreenKt item builders. The builder only reads this state, so invoking it
 * again with the same inputs adds the same items in the same order.
 */
package app.guide2;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import app.actions.AppContainer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

/**
 * Content lambda whose receiver is the LazyListScope. Item keys must stay unique across the list,
 * because LazyColumn rejects duplicate keys.
 */
public final class ChannelListBuilder implements Function1 {
    /**
     * Channel sections in display order. Rows of one group must be adjacent; otherwise a second
     * header with the same "g:" + group key would be added.
     */
    public final List groups;
    /**
     * Only its emptiness is read, to decide whether the collapsed "others" header is shown.
     */
    public final List hiddenGroups;
    /**
     * Holds a Boolean. While it is false and hiddenGroups is not empty, the collapsed header is
     * added after the channel rows.
     */
    public final MutableState expandedState;
    public final Section selectedChannel;
    public final FocusRequester style;
    public final MutableState favoriteState;
    public final MutableState queueState;
    public final MutableState recordState;
    public final MutableState searchState;
    public final MutableState sortState;
    public final Function1 onSelect;
    public final AppContainer actions;
    public final Function0 onRefresh;

    public ChannelListBuilder(Function0 onRefresh, Function1 onSelect, MutableState expandedState, MutableState favoriteState, MutableState queueState, MutableState recordState, MutableState searchState, MutableState sortState, AppContainer actions, FocusRequester style, Section selectedChannel, List groups, List hiddenGroups) {
        this.groups = groups;
        this.hiddenGroups = hiddenGroups;
        this.expandedState = expandedState;
        this.selectedChannel = selectedChannel;
        this.style = style;
        this.favoriteState = favoriteState;
        this.queueState = queueState;
        this.recordState = recordState;
        this.searchState = searchState;
        this.sortState = sortState;
        this.onSelect = onSelect;
        this.actions = actions;
        this.onRefresh = onRefresh;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope LazyColumn = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        Iterator it = this.groups.iterator();
        String str = "";
        while (it.hasNext()) {
            Section channel = (Section) it.next();
            // A header item is emitted whenever the group changes
            if (!Intrinsics.areEqual(channel.group, str)) {
                str = channel.group;
                // The "Autres pays" group gets the fixed key "others-open" and othersHeaderItem
                // with mode 0 instead of a plain group header. Because the key is fixed, this
                // group may appear only once.
                if (Intrinsics.areEqual(str, "Autres pays")) {
                    LazyColumn.item("others-open", null, LiveScreenKt.othersHeaderItem(this.expandedState, 0));
                } else {
                    LazyColumn.item("g:" + str, null, LiveScreenKt.groupHeaderItem(str));
                }
            }
            Section section = this.selectedChannel;
            MutableState mutableState = this.searchState;
            MutableState mutableState2 = this.sortState;
            FocusRequester counter = this.style;
            MutableState mutableState3 = this.favoriteState;
            MutableState mutableState4 = this.queueState;
            MutableState mutableState5 = this.recordState;
            // Builds the row content for this channel from the shared selection, focus requester
            // and five states.
            kotlin.jvm.functions.Function3 composable2 = LiveScreenKt.categoryItem(channel, section, counter, mutableState5, mutableState4, mutableState3, mutableState, mutableState2);
            // The channel key doubles as the item key, so keys must be distinct across all
            // channels.
            LazyColumn.item(channel.key, null, composable2);
        }
        // Mode 1 gives the collapsed form of the "others" header. It is added after every channel
        // row, under the key "others".
        if (!this.hiddenGroups.isEmpty() && !((Boolean) this.expandedState.getValue()).booleanValue()) {
            LazyColumn.item("others", null, LiveScreenKt.othersHeaderItem(this.expandedState, 1));
        }
        AppContainer actions = this.actions;
        Function0 onRefresh = this.onRefresh;
        Function1 onSelect = this.onSelect;
        Section selectedChannel = this.selectedChannel;
        // The tools item is always the last item, whatever groups contains, including when groups
        // is empty.
        LazyColumn.item("tools", null, LiveScreenKt.toolsItem(onSelect, selectedChannel, actions, onRefresh));
        return Unit.INSTANCE;
    }
}
