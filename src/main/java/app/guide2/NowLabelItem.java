/*
 * Renders the "● Maintenant" pill. Clicking it passes the time, rounded down to a half-hour, to
 * the action through HalfHourSnapAction. The pill is active when time falls within the three hours
 * that start at startTime.
 */
package app.guide2;

import F4.Action;
import F4.Call;
import F4.ComposableLambda;
import G.Composer;
import G.ComposerCompanion;
import G4.Intrinsics;
import app.animation.MovieUiKt;
import s4.Unit;
import u.LazyItemScope;

public final class NowLabelItem implements ComposableLambda {
    public final Call action;
    public final long time;
    public final long startTime;

    public NowLabelItem(Call action, long time, long startTime) {
        this.action = action;
        this.time = time;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        LazyItemScope item = (LazyItemScope) arg1;
        Composer composer = (Composer) arg2;
        int n = ((Number) arg3).intValue();
        Intrinsics.f(item, "$this$item");
        if ((n & 17) == 16 && composer.F()) {
            composer.U();
        } else {
            composer.a0(-56130383);
            // The click action is rebuilt only when the action or the time changes; startTime
            // affects only the active flag.
            boolean changed = composer.g(this.action) | composer.f(this.time);
            Object nowProvider = composer.P();
            if (changed || nowProvider == ComposerCompanion.Empty) {
                nowProvider = new HalfHourSnapAction(this.action, this.time);
                composer.k0(nowProvider);
            }
            Action now = (Action) nowProvider;
            composer.r(false);
            // 10,800,000 ms is 3 hours, and the window is half-open. With startTime 0, a time of
            // 10,799,999 is active and 10,800,000 is not.
            MovieUiKt.TextPillButton("\u25cf  Maintenant", now, null, this.startTime <= this.time && this.time < this.startTime + 10800000, composer, 6, 4);
        }
        return Unit.a;
    }
}
