/*
 * Three filter choices; MergeListsSuspend branches on their ordinals, so reordering them changes
 * its results.
 */
package app.home;

public enum MediaFilter {

    ALL,
    MOVIES,
    SERIES;
    private MediaFilter() {
    }

}
