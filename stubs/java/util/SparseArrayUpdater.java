// Stand-in for copies long-keyed entries into a target.
package util;

import android.util.LongSparseArray;
import frames.SparseArrayTarget;

public final class SparseArrayUpdater {
    public static void update(SparseArrayTarget target, LongSparseArray values) {
        for (int i = 0; i < values.size(); i++) {
            target.entries.put(values.keyAt(i), values.valueAt(i));
        }
    }
}
