/*
 * Builds an ordinal lookup table for switches over Lifecycle.Event: ON_STOP maps to 1, ON_START to
 * 2, and every other event stays 0. Each store is wrapped in a NoSuchFieldError catch, so a
 * missing constant leaves its slot at 0 instead of failing class initialisation.
 */
package app.search;

import androidx.lifecycle.Lifecycle;

/** Tables de correspondance des ordinaux pour les {@code switch} sur les énumérations. */
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] events = new int[Lifecycle.Event.values().length];
        try {
            events[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            events[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = events;
        int[] categories = new int[TrackCategory.values().length];
        try {
            categories[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categories[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categories[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            categories[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
