/*
 * Pairs a non-null Lifecycle with a mutable list of keys that starts empty.
 */
package app.activityresult;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleHolder {

    public final Lifecycle lifecycle;
    public final ArrayList keys;

    public LifecycleHolder(Lifecycle lifecycle) {
        // A null lifecycle throws here at construction instead of failing later.
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.lifecycle = lifecycle;

        ArrayList keysList = new ArrayList();
        this.keys = keysList;
    }
}
