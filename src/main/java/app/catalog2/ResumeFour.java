/*
 * Holds ProgressRepository.saveEpisodes state in typed slots (L$ objects including an Iterator, I$
 * ints, Z$ boolean, J$ long); r records the incoming value, sets label's top bit and calls
 * saveEpisodes again with itself.
 */
package app.catalog2;

import java.util.Iterator;

public final class ResumeFour extends y4.c_2 {
    public int label;
    public ProgressRepository L$0;
    public String L$1;
    public Iterator L$2;
    public int I$0;
    public int I$1;
    public boolean Z$0;
    public long J$0;
    public Object result;
    public final ProgressRepository this$0;

    public ResumeFour(ProgressRepository progressRepository, w4.d_2 continuation) {
        super(continuation);
        this.this$0 = progressRepository;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveEpisodes(0, null, null, false, this);
    }
}
