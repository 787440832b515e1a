/*
 * Handles a PlayRequest in one of two ways: it either passes the request to the next callback, or
 * it launches PurgeOldProgramsContinuation in the held coroutine scope. The second path is taken
 * only for a live request with no timeshift while the livePreview setting is on. A live request
 * first writes its contentId into the selected state. The visible and pending states are only
 * handed to the continuation and are never read here. Every call returns Unit.
 */
package app.guide2;

import androidx.compose.runtime.MutableState;
import app.actions.AppContainer;
import app.catalog2.PlayRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ActionHandler implements Function1 {
    public final MutableState pending;
    public final CoroutineScope scope;
    public final MutableState selected;
    public final Function1 next;
    public final MutableState visible;
    public final AppContainer viewModel;

    /**
     * Arguments are stored under different names: call becomes next, and the three states become
     * selected, visible and pending, in that order.
     */
    public ActionHandler(AppContainer appContainer, CoroutineScope coroutineScope, Function1 call, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.viewModel = appContainer;
        this.scope = coroutineScope;
        this.next = call;
        this.selected = mutableState;
        this.visible = mutableState2;
        this.pending = mutableState3;
    }

    @Override
    public final Object invoke(Object obj) {
        PlayRequest r = (PlayRequest) obj;
        Intrinsics.checkNotNullParameter(r, "r");
        // selected is updated for every live request before the branch below, so it changes even
        // when next is skipped.
        if (r.live) {
            this.selected.setValue(r.contentId);
        }
        // Only live requests with no timeshift and the setting enabled skip next; they go to
        // PurgeOldProgramsContinuation on scope instead, which stops the preview first. All other requests reach next directly.
        if (r.live && r.timeshiftMin == 0) {
            AppContainer appContainer = this.viewModel;
            if (appContainer.playerSettings.getSettings().livePreview) {
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurgeOldProgramsContinuation(r, this.visible, this.pending));
                return Unit.INSTANCE;
            }
        }
        this.next.invoke(r);
        return Unit.INSTANCE;
    }
}
