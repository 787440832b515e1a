/*
 * Continuation state for MetadataLookup.lookupMetadata: r stores the resumed value, flags the
 * label, and re-enters the function with a null argument so it resumes from its saved label.
 */
package app.actions;

public final class SuspendContinuation2 extends y4.c_2 {
    public Object result;
    public int label;
    public final MetadataLookup outer;

    public SuspendContinuation2(MetadataLookup tmdbApi, w4.d_2 continuation) {
        super(continuation);
        this.outer = tmdbApi;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.outer.lookupMetadata(null, this);
    }
}
