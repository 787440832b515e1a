package app.catalog2;

public final class ResumeFive extends y4.c_2 {
    public ProgressRepository L$0;
    public String L$1;
    public int I$0;
    public boolean Z$0;
    public Object result;
    public int label;
    public final ProgressRepository this$0;

    public ResumeFive(ProgressRepository progressRepository, w4.d_2 continuation) {
        super(continuation);
        this.this$0 = progressRepository;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // r stores obj, sets label's top bit, and re-enters toggleFavorite with null, 0, false and
        // this as arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.toggleFavorite(null, 0, false, this);
    }
}
