/*
 * Maps Lifecycle.Event ordinals to switch labels: ON_START to 1, ON_DESTROY to 2, every other
 * event to 0.
 */
package app.activityresult;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {

    // Case labels for switches over lifecycle events, indexed by ordinal
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] arr = new int[Lifecycle.Event.values().length];
        // Each NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0 instead
        // of failing class initialization.
        try {
            arr[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            arr[Lifecycle.Event.ON_DESTROY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = arr;
    }
}
