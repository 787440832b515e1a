/*
 * Defers an item update behind a no-argument callback. The constructor captures a scope and the
 * three values UpdateItemFlag needs, and invoke returns Unit without waiting for that update to
 * run or finish.
 */
package app.search2;

import app.actions.AppContainer;

import app.animation.PosterItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchTask implements Function0<Unit> {
    public final CoroutineScope scope;
    public final AppContainer container;
    public final PosterItem poster;
    public final boolean inList;

    public LaunchTask(CoroutineScope scope, AppContainer container, PosterItem poster, boolean inList) {
        this.scope = scope;
        this.container = container;
        this.poster = poster;
        this.inList = inList;
    }

    @Override
    public final Unit invoke() {
        // Each call builds a new UpdateItemFlag from the stored fields and launches it in scope.
        // The launched job is dropped.
        UpdateItemFlag update = new UpdateItemFlag(this.container, this.poster, this.inList);
        // EmptyCoroutineContext adds nothing, so the coroutine runs in the scope's own context.
        // CoroutineStart.DEFAULT schedules it at once rather than lazily.
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> update.invoke(continuation));
        return Unit.INSTANCE;
    }
}
