/*
 * Keeps the suspended state of CatalogRefresh.buildMovieItem. movie and name survive across a
 * suspension, label records the resume point, and result receives the value the call resumed with.
 */
package app.screens;

import app.torrivel.MovieCard;
import continuation.Continuation;
import suspending.ContinuationFrame;

public final class FetchContinuation extends ContinuationFrame {
    public MovieCard movie;
    public String name;
    public Object result;
    public int label;

    public FetchContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the frame as resumed before re-entering the suspend function
        this.label |= 0x80000000;
        return CatalogRefresh.buildMovieItem(null, null, this);
    }
}
