/*
 * Holds ProgressRepository.saveWatchPosition state, including a PlayRequest, two longs and two
 * ints; r records the incoming value, sets label's top bit and calls saveWatchPosition with null,
 * 0L, 0L and itself.
 */
package app.catalog2;

public final class ResumeThree extends y4.c_2 {
    public int label;
    public ProgressRepository L$0;
    public PlayRequest L$1;
    public long J$0;
    public long J$1;
    public int I$0;
    public int I$1;
    public Object result;
    public final ProgressRepository this$0;

    public ResumeThree(ProgressRepository progressRepository, w4.d_2 continuation) {
        super(continuation);
        this.this$0 = progressRepository;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveWatchPosition(null, 0L, 0L, this);
    }
}
