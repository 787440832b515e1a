/*
 * Stores the arguments of Numbers.playerScreen, such as the channel, the player state, the index,
 * the list counter and the navigation callbacks. This lets the player screen be drawn later as
 * composable content given only a composer. The incoming changed object is cast to Integer only so
 * that a null or another type fails. changedFlags is ORed with 1 and changedFlags2 is left as is,
 * then both go through ComposeUtil.updateChangedFlags.
 */
package app.search;

import app.actions.AppContainer;
import app.catalog2.PlayRequest;
import app.database.LiveChannelEntity;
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

public final class TrackScreenWrapper implements ComposableContent {
    public final AppContainer viewModel;
    public final PlayRequest controller;
    public final LiveChannelEntity channel;
    public final PlayerUiState player;
    /**
     * Passed to playerScreen as given; no range is enforced here.
     */
    public final int index;
    public final Counter listState;
    public final Action onPrevious;
    public final Call onNext;
    public final Action onToggleFullscreen;
    public final Call onSelectIndex;
    public final Modifier2 modifier;
    public final int changedFlags;
    public final int changedFlags2;


    public TrackScreenWrapper(AppContainer viewModel, PlayRequest controller, LiveChannelEntity channel, PlayerUiState player, int index, Counter listState, Action onPrevious, Call onNext, Action onToggleFullscreen, Call onSelectIndex, Modifier2 modifier, int changedFlags, int changedFlags2) {
        this.viewModel = viewModel;
        this.controller = controller;
        this.channel = channel;
        this.player = player;
        this.index = index;
        this.listState = listState;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onToggleFullscreen = onToggleFullscreen;
        this.onSelectIndex = onSelectIndex;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();


        TrackScreenWrapper trackScreenWrapper = this;
        // Fields are passed in the parameter order of playerScreen, and changedFlags 0 is sent as
        // updateChangedFlags(1).
        Numbers.playerScreen(

            trackScreenWrapper.viewModel,
            trackScreenWrapper.controller,
            trackScreenWrapper.channel,
            trackScreenWrapper.player,
            trackScreenWrapper.index,
            trackScreenWrapper.listState,
            trackScreenWrapper.onPrevious,
            trackScreenWrapper.onNext,
            trackScreenWrapper.onToggleFullscreen,
            trackScreenWrapper.onSelectIndex,
            trackScreenWrapper.modifier,
            composer2,
            ComposeUtil.updateChangedFlags(
                trackScreenWrapper.changedFlags
                    | 1
            ),
            ComposeUtil.updateChangedFlags(
                trackScreenWrapper.changedFlags2));

        return Unit.INSTANCE;
    }

}
