/*
 * Stores the twelve arguments of Numbers.playerOverlay and its two flag words, so the overlay can
 * be drawn later as composable content given only a composer. invoke casts the incoming changed
 * value to Integer only so that a null or another type fails. It then passes changedFlags with its
 * low bit set and changedFlags2 unchanged, each through ComposeUtil.updateChangedFlags.
 */
package app.search;

import app.catalog2.PlayRequest;
import app.player2.PlayerUiState;
import compose.ComposeUtil;
import compose.Composer;
import functions.Action;
import functions.Call;
import functions.ComposableContent;
import kotlin.Unit;
import screens.Numbers;
import ui.Modifier2;
import util.Counter;

public final class TrackScreenComposable implements ComposableContent {
    public final PlayRequest viewModel;
    public final PlayerUiState controller;
    public final Counter listState;
    /**
     * A boxed Long, unlike the primitive animatable, and nothing here checks it for null.
     */
    public final Long onSelectState;
    public final ComposableContent useVerticalScroll;
    public final long animatable;
    public final Action onState;
    public final Action remember;
    public final Call updateFocusState;
    public final Action onClear;
    public final TrackMenuState setSelectedTabIndex;
    public final Modifier2 modifier;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Parameters onState, updateFocusState, onClear and remember come in the same order as in the
     * playerOverlay call, not in field declaration order. Keep both in step when adding a
     * parameter.
     */
    public TrackScreenComposable(PlayRequest viewModel, PlayerUiState controller, Counter listState,
                                 Long onSelectState, ComposableContent useVerticalScroll,
                                 long animatable, Action onState, Call updateFocusState,
                                 Action onClear, Action remember, TrackMenuState setSelectedTabIndex,
                                 Modifier2 modifier, int changedFlags, int changedFlags2) {
        this.viewModel = viewModel;
        this.controller = controller;
        this.listState = listState;
        this.onSelectState = onSelectState;
        this.useVerticalScroll = useVerticalScroll;
        this.animatable = animatable;
        this.onState = onState;
        this.updateFocusState = updateFocusState;
        this.onClear = onClear;
        this.remember = remember;
        this.setSelectedTabIndex = setSelectedTabIndex;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();


        TrackScreenComposable trackScreenComposable = this;
        // Only the first flag word gets the low bit: changedFlags 8 is sent as
        // updateChangedFlags(9), and changedFlags2 8 as updateChangedFlags(8).
        Numbers.playerOverlay(

            trackScreenComposable.viewModel,
            trackScreenComposable.controller,
            trackScreenComposable.listState,
            trackScreenComposable.onSelectState,
            trackScreenComposable.useVerticalScroll,
            trackScreenComposable.animatable,
            trackScreenComposable.onState,
            trackScreenComposable.updateFocusState,
            trackScreenComposable.onClear,
            trackScreenComposable.remember,
            trackScreenComposable.setSelectedTabIndex,
            trackScreenComposable.modifier,
            composer2,
            ComposeUtil.updateChangedFlags(
                trackScreenComposable.changedFlags
                    | 1
            ),
            ComposeUtil.updateChangedFlags(
                trackScreenComposable.changedFlags2));

        return Unit.INSTANCE;
    }

}
