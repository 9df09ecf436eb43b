package app.activityresult;

import androidx.lifecycle.x_2;

import java.util.ArrayList;

import Tc.h_2;

/**
 * Pairs a lifecycle with a list of keys that starts out empty.
 */
public final class LifecycleHolder {

    public final x_2 lifecycle;
    public final ArrayList keys;

    public LifecycleHolder(x_2 lifecycle) {
        h_2.f(lifecycle, "lifecycle");
        this.lifecycle = lifecycle;

        ArrayList keysList = new ArrayList();
        this.keys = keysList;
    }
}
