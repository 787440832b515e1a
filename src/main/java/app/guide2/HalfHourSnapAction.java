package app.guide2;

import F4.Action;
import F4.Call;
import s4.Unit;

public final class HalfHourSnapAction implements Action {
    public final Call action;
    public final long time;

    public HalfHourSnapAction(Call action, long time) {
        this.action = action;
        this.time = time;
    }

    @Override
    public final Object invoke() {
        // Rounds down to a 30-minute step, so 2700000 (45 min) becomes 1800000. Division truncates
        // toward zero, so negative times round up.
        Long arg = (this.time / 1800000L) * 1800000L;
        this.action.invoke(arg);
        return Unit.a;
    }
}
