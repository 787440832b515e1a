/*
 * Stores every argument of Numbers.infoSection in final fields, so the info section can be drawn
 * later as composable content given only a composer. The changed argument is unboxed but its value
 * is not used. Instead, the stored changedFlags gets its low bit set and goes through
 * ComposeUtil.updateChangedFlags, while changedFlags2 is passed on unchanged.
 */
package app.search;

import app.actions.AppContainer;
import app.catalog2.PlayRequest;
import app.player2.PlayerController;
import compose.ComposeUtil;
import compose.Composer;
import functions.Action;
import functions.ComposableContent;
import kotlin.Unit;
import proxy.ProxyHolder;
import screens.Numbers;

public final class InfoSectionComposable implements ComposableContent {
    public final AppContainer viewModel;

    public final PlayRequest controller;

    public final Action onClose;

    public final ProxyHolder modifier;

    public final TrackTabItem track;

    public final TrackMenuState state;

    public final PlayerController onRefresh;

    public final int changedFlags;

    /**
     * Passed to infoSection as is, without updateChangedFlags, unlike changedFlags.
     */
    public final int changedFlags2;

    public InfoSectionComposable(AppContainer viewModel, PlayRequest controller, Action onClose, ProxyHolder modifier, TrackTabItem track, TrackMenuState state, PlayerController onRefresh, int changedFlags, int changedFlags2) {
            this.viewModel = viewModel;
            this.controller = controller;
            this.onClose = onClose;
            this.modifier = modifier;
            this.track = track;
            this.state = state;
            this.onRefresh = onRefresh;
            this.changedFlags = changedFlags;
            this.changedFlags2 = changedFlags2;
    }
    @Override
    public final Object invoke(Object composer, Object num) {
            ((Integer) num).intValue();
            Composer composer2 = (Composer) composer;
            InfoSectionComposable infoSectionComposable = this;
            // changedFlags | 1 sets the lowest bit before conversion: 4 becomes 5, and 5 stays 5.
            Numbers.infoSection(
                    infoSectionComposable.viewModel,
                    infoSectionComposable.controller,
                    infoSectionComposable.onClose,
                    infoSectionComposable.modifier,
                    infoSectionComposable.track,
                    infoSectionComposable.state,
                    infoSectionComposable.onRefresh,
                    composer2,
                    ComposeUtil.updateChangedFlags(
                            infoSectionComposable.changedFlags
                                    | 1),
                    infoSectionComposable.changedFlags2);
            return Unit.INSTANCE;
    }
}
