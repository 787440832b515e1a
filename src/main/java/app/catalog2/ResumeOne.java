/*
 * Keeps a result and a state counter; r records the incoming value, sets state's top bit and calls
 * getFavoriteKeys again with itself.
 */
package app.catalog2;

public final class ResumeOne extends y4.c_2 {
    public Object result;
    public int state;
    public final ProgressRepository this$0;

    public ResumeOne(ProgressRepository progressRepository, w4.d_2 continuation) {
        super(continuation);
        this.this$0 = progressRepository;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.getFavoriteKeys(this);
    }
}
