/*
 * Holds one static volatile map from string keys to Platform, initially empty.
 */
package app.tmdb;

import java.util.Map;

public abstract class TmdbCache {
    public static volatile Map<String, Platform> entries = kotlin.collections.MapsKt.emptyMap();
}
