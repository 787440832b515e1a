/*
 * Holds the resume state for ActionHandler.handle and re-enters it with itself as the
 * continuation.
 */
package app.actions;

/**
 * Continuation de ActionHandler.handle : mémorise le résultat, marque la reprise
 * et rappelle handle.
 */
public final class LoadContinuation extends y4.c_2 {

    public ActionHandler result1;

    public Object spilledValue;

    public Object result2;

    public int result;

    public final ActionHandler owner;

    public LoadContinuation(ActionHandler owner, w4.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object r(Object $result) {
        this.result2 = $result;
        // Setting the top bit turns a result of 0 into Integer.MIN_VALUE; all other bits are kept.
        this.result |= 0x80000000;   // 1 << 31
        return this.owner.handle(null, this);
    }
}
