/*
 * Combines a movies list and a series list according to a MediaFilter fixed at construction.
 * invoke builds a fresh instance for each call, stores both lists in it and runs invokeSuspend at
 * once, which picks or concatenates them without suspending.
 */
package app.home;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class MergeListsSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public List movies;
    public List series;
    public final MediaFilter filter;

    public MergeListsSuspend(MediaFilter filter, Continuation continuation) {
        super(3, continuation);
        this.filter = filter;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        List movies = (List) object;
        List series = (List) object2;
        Continuation continuation = (Continuation) object3;
        MergeListsSuspend mergeListsSuspend = new MergeListsSuspend(this.filter, continuation);
        mergeListsSuspend.movies = movies;
        mergeListsSuspend.series = series;
        return mergeListsSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed result passed in is rethrown here before any list is read.
        ResultKt.throwOnFailure(object);
        // For MOVIES the movies list itself is returned and for SERIES the series list itself,
        // with no copy made.
        List result = this.movies;
        List series = this.series;
        int ordinal = this.filter.ordinal();
        // ALL joins both lists, MOVIES keeps the first, SERIES the second
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // Any ordinal beyond SERIES throws NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
                result = series;
            }
        } else {
            // Series come first in the joined list, so movies [m1] and series [s1, s2] give [s1,
            // s2, m1].
            result = CollectionsKt.plus((java.util.Collection) series, (Iterable) result);
        }
        return result;
    }
}
