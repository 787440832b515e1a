package app.guide2;

import core.KeyValuePair;
import core.Unit;
import coroutines.BuildersKt;
import coroutines.CoroutineScope;
import app.database.EpgEntity;
import app.database.LiveChannelEntity;
import functions.Call;
import runtime.MutableState;
import app.actions.AppContainer;
import util.ScopeFactory;

import java.util.List;

/**
 * Decides what choosing a programme does: live playback, catch-up playback, or storing the channel
 * and programme pair.
 */
public final class RecordingLoader implements Call {
    public final LiveChannelEntity channel;
    public final CoroutineScope scope;
    public final AppContainer container;
    public final List channels;
    public final Call onPlay;
    public final MutableState selection;

    public RecordingLoader(Call onPlay, MutableState selection, AppContainer container, LiveChannelEntity channel,
            ScopeFactory scope, List channels) {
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
        float scale = GuideScreen.rowScale;
        long now = System.currentTimeMillis();
        CoroutineScope scope = this.scope;
        AppContainer container = this.container;
        Call onPlay = this.onPlay;
        LiveChannelEntity channel = this.channel;
        // A null programme goes straight to live playback.
        if (program != null) {
            long start = program.start;
            long end = program.end;
            // A programme airing now (start ≤ now < end) also goes to live playback.
            if (start > now || end <= now) {
                if (end <= now) {
                    // Past programmes inside the catch-up window are replayed.
                    int catchupDays = channel.catchupDays;
                    // catchupDays is widened to long before multiplying: 3 days gives 259,200,000
                    // ms. A value of 0 turns catch-up off.
                    if (catchupDays > 0 && start >= now - catchupDays * 86400000L) {
                        BuildersKt.launch((ScopeFactory) scope, null, null,
                                new CatchupJob(container, channel, program, onPlay, null), 3);
                        return Unit.INSTANCE;
                    }
                }
                // Future programmes, and past ones outside the window, are only stored as the
                // selection.
                KeyValuePair pair = new KeyValuePair(channel, program);
                selection.setValue(pair);
                return Unit.INSTANCE;
            }
        }
        BuildersKt.launch((ScopeFactory) scope, null, null, new LiveJob(container, channels, channel, 0, onPlay, null), 3);
        return Unit.INSTANCE;
    }
}
