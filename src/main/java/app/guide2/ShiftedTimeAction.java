/*
 * Adds a shift to startTime and passes the resulting Long to the action. A negative mode adds a
 * fixed 73,800,000 ms, while zero or a positive mode adds offsetMillis.
 */
package app.guide2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShiftedTimeAction implements Function0 {
    public final Function1 action;
    public final int mode;
    public final long startTime;
    public final long offsetMillis;

    public ShiftedTimeAction(Function1 action, int mode, long startTime, long offsetMillis) {
        this.action = action;
        this.mode = mode;
        this.startTime = startTime;
        this.offsetMillis = offsetMillis;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        long shifted = this.startTime;
        // Past days jump to 20:30 of that day
        long shift = mode < 0 ? 73800000L : this.offsetMillis;
        // For example, startTime 0 with mode -1 gives 73,800,000. With mode 2 and offsetMillis
        // 3,600,000 it gives 3,600,000.
        shifted += shift;
        Long arg = shifted;
        this.action.invoke(arg);
        return Unit.INSTANCE;
    }
}
