package app.guide2;

import F4.Call;
import G.LongStateHolder;
import s4.Unit;

/**
 * Writes a chosen time into target. Every mode performs the same write, so mode makes no
 * difference here. The argument must be a Long or the cast throws.
 */
public final class TimeSelectionHandler implements Call {
    public final int mode;
    public final LongStateHolder target;

    public TimeSelectionHandler(LongStateHolder target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        long longValue = ((Long) obj).longValue();
        switch (i) {
            case 0:
                this.target.setLongValue(longValue);
                return Unit.a;
            case 1:
                this.target.setLongValue(longValue);
                return Unit.a;
            default:
                this.target.setLongValue(longValue);
                return Unit.a;
        }
    }
}
