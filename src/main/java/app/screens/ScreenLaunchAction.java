package app.screens;

import app.actions.AppContainer;
import app.animation.PosterItem;
import core.Unit;
import coroutines.Builders;
import coroutines.CoroutineScope;
import functions.Action;
import app.search2.ClearItemState;
import app.search2.MarkItemState;
import support.AppScope;

/**
 * Five launchers share this class, and variant picks which coroutine is started in scope for the
 * item. Each launch returns at once with Unit, without waiting for the coroutine.
 */
public final class ScreenLaunchAction implements Action {

    public final int variant;
    public final CoroutineScope scope;
    public final AppContainer container;
    public final PosterItem item;

    public ScreenLaunchAction(AppScope appScope, AppContainer appContainer, PosterItem posterItem, int i) {
        this.variant = i;
        this.scope = appScope;
        this.container = appContainer;
        this.item = posterItem;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Builders.launch(this.scope, null, null, new SearchCoroutine(this.container, this.item, null), 3);
                return Unit.INSTANCE;
            case 1:
                Builders.launch(this.scope, null, null, new ShowLookupCoroutine(this.container, this.item, null), 3);
                return Unit.INSTANCE;
            case 2:
                Builders.launch(this.scope, null, null, new EpisodeSyncCoroutine(this.container, this.item, null), 3);
                return Unit.INSTANCE;
            case 3:
                Builders.launch(this.scope, null, null, new ClearItemState(this.container, this.item, null), 3);
                return Unit.INSTANCE;
            // Any variant other than 0 to 3 lands here, so an unexpected value still launches
            // MarkItemState instead of failing.
            default:
                Builders.launch(this.scope, null, null, new MarkItemState(this.container, this.item, null), 3);
                return Unit.INSTANCE;
        }
    }
}
