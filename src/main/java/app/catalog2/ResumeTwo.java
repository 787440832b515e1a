package app.catalog2;

public final class ResumeTwo extends y4.c_2 {
    public ProgressRepository L$0;
    public String L$1;
    public long J$0;
    public Object result;
    public int label;
    public final ProgressRepository this$0;

    public ResumeTwo(ProgressRepository progressRepository, w4.d_2 continuation) {
        super(continuation);
        this.this$0 = progressRepository;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // r stores obj, sets label's top bit while keeping the rest, and re-enters
        // markWatched with null first and this last.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.markWatched(null, this);
    }
}
