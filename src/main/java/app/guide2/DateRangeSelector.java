/*
 * Turns an hour offset from baseTime into an absolute time. When that time falls inside the
 * allowed window, it reports the time through onTimeSelected and stores the channel's streamId
 * with the offset in selection.
 */
package app.guide2;

import androidx.compose.runtime.MutableState;
import app.database.LiveChannelEntity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DateRangeSelector implements Function1 {
    public final LiveChannelEntity channel;
    public final long baseTime;
    public final int pastDays;
    public final Function1 onTimeSelected;
    public final MutableState selection;

    public DateRangeSelector(LiveChannelEntity channel, long baseTime, Function1 onTimeSelected, MutableState selection) {
        this.channel = channel;
        this.baseTime = baseTime;
        pastDays = 7;
        this.onTimeSelected = onTimeSelected;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object arg) {
        int hourOffset = ((Number) arg).intValue();
        // The offset is in hours, so it is scaled by 3,600,000 ms. For example, offset -3 gives
        // baseTime minus 10,800,000 ms.
        long time = hourOffset * 60 * 60000L + baseTime;
        // Accepts times from pastDays ago up to two days ahead.
        if (time >= System.currentTimeMillis() - pastDays * 86400000L && time <= System.currentTimeMillis() + 172800000L) {
            Long boxedTime = time;
            onTimeSelected.invoke(boxedTime);
            Integer channelId = channel.streamId;
            Integer boxedOffset = hourOffset;
            Pair pair = new Pair(channelId, boxedOffset);
            // selection is set only after onTimeSelected has run. An out-of-window offset changes
            // neither and still returns Unit.
            selection.setValue(pair);
        }
        return Unit.INSTANCE;
    }
}
