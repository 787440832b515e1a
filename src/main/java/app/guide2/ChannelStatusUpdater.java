/*
 * A two-argument callback taking a channel and its program, which writes the result into one
 * shared state. Mode 0 stores the pair as is. Any other mode first computes a status label by
 * comparing the program's start and stop with the current clock, then stores a PreviewData. For
 * example, with start 1000 and stop 2000, a clock of 1500 gives "EN DIRECT", 2000 gives "REPLAY"
 * because stop is exclusive, and 999 gives "À VENIR".
 */
package app.guide2;

import androidx.compose.runtime.MutableState;
import app.database.EpgEntity;
import app.database.LiveChannelEntity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelStatusUpdater implements Function2 {
    public final int mode;
    public final MutableState stateHolder;

    public ChannelStatusUpdater(MutableState stateHolder, int mode) {
        this.mode = mode;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int mode = this.mode;
        LiveChannelEntity channel = (LiveChannelEntity) arg1;
        EpgEntity program = (EpgEntity) arg2;
        switch (mode) {
            case 0:
                // The channel must not be null; the program may be null.
                Intrinsics.checkNotNullParameter(channel, "ch");
                Pair pair = new Pair(channel, program);
                this.stateHolder.setValue(pair);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(channel, "ch");
                // The clock is read on each call, so the same program can get a different status
                // on a later call.
                long now = System.currentTimeMillis();
                String status;
                if (program != null) {
                    long start = program.start;
                    long end = program.stop;
                    if (start <= now && now < end) {
                        status = "EN DIRECT";
                    } else {
                        if (end <= now) {
                            status = "REPLAY";
                        } else {
                            status = "\u00c0 VENIR";
                        }
                    }
                } else {
                    // A channel without a program is labelled as live.
                    status = "EN DIRECT";
                }
                PreviewData previewData = new PreviewData(channel, program, status);
                this.stateHolder.setValue(previewData);
                return Unit.INSTANCE;
        }
    }
}
