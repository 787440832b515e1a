/*
 * Groups a work manager, a scheduler and a logger with a map of pending entries. TAG is computed
 * once per class load from the string "DelayedWorkTracker" through r.f.
 */
package app.work;

import A5.o_2;
import S2.r;
import S2.s_2;

import T2.i_2;

import java.util.HashMap;

public final class DelayedWorkTracker {

    public static final String TAG = r.f("DelayedWorkTracker");

    public final i_2 workManager;
    public final o_2 scheduler;
    public final s_2 logger;

    /**
     * A plain HashMap, created empty for each tracker.
     */
    public final HashMap pending = new HashMap();

    public DelayedWorkTracker(i_2 workManager, o_2 scheduler, s_2 logger) {
        this.workManager = workManager;
        this.scheduler = scheduler;
        this.logger = logger;
    }
}
