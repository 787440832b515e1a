/*
 * Click handler whose action depends on kind. Kind 0 launches ResultDispatcher for an episode of a
 * series. Kind 1 clears a state and launches a LiveJob for a live channel. Any other value clears
 * a state and launches a CatchupJob for a channel and an EPG entry. first, second and third are
 * untyped and mean different things per kind, so the arguments must match the casts of the chosen
 * branch, or invoke throws ClassCastException. Each branch launches on scope with default start
 * and returns Unit without waiting.
 */
package app.episodes.ui;

import app.catalog2.SeriesDetail;
import app.catalog2.Episode;
import app.actions.AppContainer;
import app.guide2.CatchupJob;
import app.guide2.LiveJob;
import app.database.EpgEntity;
import app.database.LiveChannelEntity;

import java.util.List;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class OnClickAction implements Function0<Unit> {
    public final int kind;
    public final Object first;
    public final Object second;
    public final CoroutineScope scope;
    public final AppContainer navigator;
    public final Object third;
    public final Function1 callback;

    /**
     * General form where the caller sets kind.
     */
    public OnClickAction(Object first, Object second, Object third, CoroutineScope scope, AppContainer navigator, Function1 callback, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.scope = scope;
        this.navigator = navigator;
        this.callback = callback;
    }

    /**
     * Fixes kind at 1: first is the channel, second the MutableState cleared on click, and third
     * the List given to LiveJob.
     */
    public OnClickAction(Function1 callback, MutableState second, AppContainer navigator, LiveChannelEntity first, CoroutineScope scope, List third) {
        kind = 1;
        this.first = first;
        this.second = second;
        this.scope = scope;
        this.navigator = navigator;
        this.third = third;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                {
                    Episode episode = (Episode) this.first;
                    SeriesDetail catalogState = (SeriesDetail) this.second;
                    // Without an explicit episode, fall back to the first one of the given version
                    if (episode == null) {
                        // catalogState must be non-null on this path, and third is used as an
                        // Integer key. If third is 2 and the map holds [e5, e6] for key 2, e5 is
                        // chosen. A missing key or an empty list returns without launching
                        // anything.
                        List list = (List) catalogState.getEpisodesBySeason().get((Integer) third);
                        if (list != null) {
                            episode = (Episode) CollectionsKt.firstOrNull(list);
                        } else {
                            episode = null;
                        }
                        if (episode == null) {
                            return Unit.INSTANCE;
                        }
                    }
                    // episode is reassigned above, so it cannot be captured by the lambda; this
                    // final copy can.
                    Episode chosen = episode;
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> ResultDispatcherKt.ResultDispatcher(navigator, catalogState, chosen, callback, continuation));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ((MutableState) this.second).setValue(null);
                    // The state is set to null synchronously, before the job starts.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LiveJob(navigator, (List) third, (LiveChannelEntity) this.first, 0, callback));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ((MutableState) third).setValue(null);
                    // Here third is cleared rather than second, because second carries the
                    // EpgEntity passed to the job.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CatchupJob(navigator, (LiveChannelEntity) this.first, (EpgEntity) this.second, callback));
                    return Unit.INSTANCE;
                }
        }
    }
}
