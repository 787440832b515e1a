package app.home;

import java.util.List;

public final class MergeListsSuspend extends y4.i_2 implements F4.f_2 {
    public List movies;
    public List series;
    public final MediaFilter filter;

    public MergeListsSuspend(MediaFilter filter, w4.d_2 continuation) {
        super(3, continuation);
        this.filter = filter;
    }

    /**
     * A new instance per call keeps one call's lists out of the next call.
     */
    @Override
    public final Object g(Object object, Object object2, Object object3) {
        List movies = (List) object;
        List series = (List) object2;
        w4.d_2 continuation = (w4.d_2) object3;
        MergeListsSuspend mergeListsSuspend = new MergeListsSuspend(this.filter, continuation);
        mergeListsSuspend.movies = movies;
        mergeListsSuspend.series = series;
        return mergeListsSuspend.r(s4.A_2.a);
    }

    @Override
    public final Object r(Object object) {
        s4.a_2.e(object);
        List result = this.movies;
        List series = this.series;
        int ordinal = this.filter.ordinal();
        // ALL joins both lists, MOVIES keeps the first, SERIES the second
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // Any ordinal beyond SERIES throws K3.u_2.
                    throw new K3.u_2();
                }
                result = series;
            }
        } else {
            result = t4.m_2.t0(series, result);
        }
        return result;
    }
}
