/*
 * Decides what happens when a programme, or null, is picked on a channel. A null programme or one
 * airing now starts live playback through a LiveJob. A finished programme inside the channel's
 * archiveDays launches a CatchupJob. Any other programme, future or too old for catch-up, is
 * stored with its channel in selection. Jobs are launched in scope with default start, and onPlay
 * is handed to them.
 */
package app.guide2;

import androidx.compose.runtime.MutableState;
import app.database.EpgEntity;
import app.database.LiveChannelEntity;
import app.actions.AppContainer;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

public final class RecordingLoader implements Function1 {
    public final LiveChannelEntity channel;
    public final CoroutineScope scope;
    public final AppContainer container;
    public final List channels;
    public final Function1 onPlay;
    public final MutableState selection;

    public RecordingLoader(Function1 onPlay, MutableState selection, AppContainer container, LiveChannelEntity channel,
            CoroutineScope scope, List channels) {
        this.channel = channel;
        this.scope = scope;
        this.container = container;
        this.channels = channels;
        this.onPlay = onPlay;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object arg) {
        EpgEntity program = (EpgEntity) arg;
        long now = System.currentTimeMillis();
        CoroutineScope scope = this.scope;
        AppContainer container = this.container;
        Function1 onPlay = this.onPlay;
        LiveChannelEntity channel = this.channel;
        if (program != null) {
            long start = program.start;
            long end = program.stop;
            // A programme counts as airing when start <= now < stop; only those skip this branch
            // and fall through to live playback.
            if (start > now || end <= now) {
                if (end <= now) {
                    // Past programmes inside the catch-up window are replayed.
                    int catchupDays = channel.archiveDays;
                    // Example: with archiveDays 3, start may be at most 259,200,000 ms before now.
                    // A programme that began four days ago ends up in selection instead.
                    if (catchupDays > 0 && start >= now - catchupDays * 86400000L) {
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new CatchupJob(container, channel, program, onPlay));
                        return Unit.INSTANCE;
                    }
                }
                Pair pair = new Pair(channel, program);
                selection.setValue(pair);
                return Unit.INSTANCE;
            }
        }
        // Reached for a null programme or one airing now.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LiveJob(container, channels, channel, 0, onPlay));
        return Unit.INSTANCE;
    }
}
