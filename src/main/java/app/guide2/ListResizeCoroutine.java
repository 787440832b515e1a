package app.guide2;

/**
 * Grows or shrinks pages to targetSize when run; at most one of the two loops does any work.
 */
public final class ListResizeCoroutine extends y4.i_2 implements F4.e {
    public final Q.r pages;
    public final int targetSize;

    public ListResizeCoroutine(Q.r pages, int targetSize, w4.d_2 completion) {
        super(2, completion);
        this.pages = pages; this.targetSize = targetSize;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        R4.A_2 coroutineScope = (R4.A_2) p1;
        ListResizeCoroutine continuation = (ListResizeCoroutine) p(coroutineScope, (w4.d_2) p2);
        s4.A_2 unit = s4.A_2.a;
        continuation.r(unit);
        return unit;
    }

    @Override
    public final w4.d_2 p(Object p, w4.d_2 completion) {
        return new ListResizeCoroutine(pages, targetSize, completion);
    }

    @Override
    public final Object r(Object value) {
        s4.a_2.e(value);
        
        // Pad with nulls, then trim from the end, until the list has the target size.
        while (pages.size() < targetSize) {
            pages.add(null);
        }
        
        while (pages.size() > targetSize) {
            pages.remove(t4.n_2.Q(pages));
        }
        
        return s4.A_2.a;
    }
}
