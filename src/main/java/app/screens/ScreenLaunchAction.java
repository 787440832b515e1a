/*
 * Turns a no-argument click into a background job. invoke launches one coroutine in the stored
 * scope and returns at once, without waiting for it. The variant picks the job run against the
 * stored container and poster item: 0 SearchCoroutine, 1 ShowLookupCoroutine, 2
 * EpisodeSyncCoroutine, 3 ClearItemState, and any other value MarkItemState.
 */
package app.screens;

import app.actions.AppContainer;
import app.animation.PosterItem;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import app.search2.ClearItemState;
import app.search2.MarkItemState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ScreenLaunchAction implements Function0 {

    public final int variant;
    public final CoroutineScope scope;
    public final AppContainer container;
    public final PosterItem item;

    public ScreenLaunchAction(CoroutineScope appScope, AppContainer appContainer, PosterItem posterItem, int i) {
        this.variant = i;
        this.scope = appScope;
        this.container = appContainer;
        this.item = posterItem;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // EmptyCoroutineContext adds nothing, so the job runs in the scope's own context,
                // and CoroutineStart.DEFAULT schedules it immediately. Each invoke builds a new
                // coroutine object, so repeated clicks launch independent jobs, all cancelled with
                // the scope.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SearchCoroutine(this.container, this.item).run(continuation));
                return Unit.INSTANCE;
            case 1:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ShowLookupCoroutine(this.container, this.item).run(continuation));
                return Unit.INSTANCE;
            case 2:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EpisodeSyncCoroutine(this.container, this.item).run(continuation));
                return Unit.INSTANCE;
            case 3:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ClearItemState(this.container, this.item).invoke(continuation));
                return Unit.INSTANCE;
            // Every variant outside 0 to 3, negative ones included, lands here and runs
            // MarkItemState.
            default:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new MarkItemState(this.container, this.item).invoke(continuation));
                return Unit.INSTANCE;
        }
    }
}
