// Stand-in for a holder of long-keyed entries.
package frames;

import android.util.LongSparseArray;

public class SparseArrayTarget {
    public final LongSparseArray entries = new LongSparseArray();
}
