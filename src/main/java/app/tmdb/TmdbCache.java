package app.tmdb;

import java.util.Map;

public abstract class TmdbCache {
    /**
     * Volatile guards only the reference, so swapping in a whole new map is seen by every thread.
     */
    public static volatile Map entries = t4.v_2.p;
}
