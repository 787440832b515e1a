/*
 * Resumes a suspended TimedAction.waitAndEnable call by saving the result and calling
 * waitAndEnable again with itself.
 */
package app.home;

public final class SuspendRetryContinuation extends y4.c_2 {
    public TimedAction caller;
    public Object result;
    public int label;
    public final TimedAction delegate;

    public SuspendRetryContinuation(TimedAction timedAction, w4.d_2 continuation) {
        super(continuation);
        this.delegate = timedAction;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // marks the continuation as resumed
        label |= 0x80000000;
        // Passing this lets waitAndEnable find result and label on the same object it resumes
        // from.
        return this.delegate.waitAndEnable(0L, this);
    }
}
