/*
 * Maps Lifecycle.Event ordinals to case numbers: ON_STOP to 1, ON_START to 2, and every other
 * event to 0 by the array default.
 */
package app.guide2;

import androidx.lifecycle.Lifecycle;

/**
 * Ordinal lookup table for switches over lifecycle events.
 */
public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        // Swallowing NoSuchFieldError leaves the slot at 0 for an event the runtime lacks, instead
        // of failing class initialisation.
        try {
            map[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
