/*
 * Rounds the stored time down to a multiple of 30 minutes (1,800,000 ms) and passes it to the
 * action; for example, 2,700,000 becomes 1,800,000.
 */
package app.guide2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HalfHourSnapAction implements Function0 {
    public final Function1 action;
    public final long time;

    public HalfHourSnapAction(Function1 action, long time) {
        this.action = action;
        this.time = time;
    }

    @Override
    public final Object invoke() {
        Long arg = (this.time / 1800000L) * 1800000L;
        this.action.invoke(arg);
        return Unit.INSTANCE;
    }
}
