package app.guide2;

import F4.Action;
import F4.Call;
import G.MutableState;
import G4.Intrinsics;
import O.ComposableLambda;
import X.Counter;
import app.actions.AppContainer;
import app.animation.HeaderLambda;
import app.episodes.ui.HomeContentLambda;
import W4.HashUtils;
import s4.Unit;
import u.LazyListScope;

import java.util.Iterator;
import java.util.List;

/**
 * Fills the guide's channel column in order: a header per group, one row per channel, an optional
 * collapsed "Autres pays" row, then a final "tools" item that is always added.
 */
public final class ChannelListBuilder implements Call {
    public final List groups;
    public final List hiddenGroups;
    public final MutableState expandedState;
    public final Section selectedChannel;
    public final Counter style;
    public final MutableState favoriteState;
    public final MutableState queueState;
    public final MutableState recordState;
    public final MutableState searchState;
    public final MutableState sortState;
    public final Call onSelect;
    public final AppContainer actions;
    public final Action onRefresh;

    public ChannelListBuilder(Action onRefresh, Call onSelect, MutableState expandedState, MutableState favoriteState, MutableState queueState, MutableState recordState, MutableState searchState, MutableState sortState, AppContainer actions, Counter style, Section selectedChannel, List groups, List hiddenGroups) {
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
        Intrinsics.f(LazyColumn, "$this$LazyColumn");
        Iterator it = this.groups.iterator();
        // Starting from "" means the first channel gets a header unless its group is empty.
        // Headers are emitted on a group change, so channels of one group must arrive together; a
        // group that reappears later would emit a second header with the same key.
        String str = "";
        while (it.hasNext()) {
            Section channel = (Section) it.next();
            // A header item is emitted whenever the group changes
            if (!Intrinsics.a(channel.group, str)) {
                str = channel.group;
                if (Intrinsics.a(str, "Autres pays")) {
                    // Mode 0 is the expanded form of the "Autres pays" header. Its key differs
                    // from the collapsed "others" row below, so the two never clash.
                    OthersHeaderItem item = new OthersHeaderItem(this.expandedState, 0);
                    LazyListScope.l(LazyColumn, "others-open", new ComposableLambda(-943358654, item, true), 2);
                } else {
                    // The "g:" prefix keeps group header keys apart from the fixed keys used here,
                    // e.g. a group named "tools" becomes "g:tools".
                    String m = HashUtils.concat("g:", str);
                    HeaderLambda composable = new HeaderLambda(str, 1);
                    LazyListScope.l(LazyColumn, m, new ComposableLambda(-8103719, composable, true), 2);
                }
            }
            Section section = this.selectedChannel;
            MutableState mutableState = this.searchState;
            MutableState mutableState2 = this.sortState;
            Counter counter = this.style;
            MutableState mutableState3 = this.favoriteState;
            MutableState mutableState4 = this.queueState;
            MutableState mutableState5 = this.recordState;
            ComposableLambda composable2 = new ComposableLambda(1354029176, new ChannelRowItem(channel, section, counter, mutableState3, mutableState4, mutableState5, mutableState, mutableState2), true);
            // Channel keys are used raw, so they must be unique across the list and must not equal
            // "others", "others-open", "tools" or any "g:" header key.
            LazyListScope.l(LazyColumn, channel.key, composable2, 2);
        }
        // The collapsed row appears only while there are hidden groups and the section is not
        // expanded. With no hidden groups it is never shown.
        if (!this.hiddenGroups.isEmpty() && !((Boolean) this.expandedState.getValue()).booleanValue()) {
            OthersHeaderItem item2 = new OthersHeaderItem(this.expandedState, 1);
            LazyListScope.l(LazyColumn, "others", new ComposableLambda(-700281141, item2, true), 2);
        }
        AppContainer actions = this.actions;
        Action onRefresh = this.onRefresh;
        Call onSelect = this.onSelect;
        Section selectedChannel = this.selectedChannel;
        LazyListScope.l(LazyColumn, "tools", new ComposableLambda(-185742010, new HomeContentLambda(onSelect, selectedChannel, actions, onRefresh, 1), true), 2);
        return Unit.a;
    }
}
