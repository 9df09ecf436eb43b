// Stand-in for androidx MediatorLiveData: its sources and active observer count.
package mediator;

import androidx.lifecycle.F_2;
import collections.LinkedEntryMap;

public class MediatorData extends F_2 {
    public final LinkedEntryMap sources = new LinkedEntryMap();
    public int activeCount;
}
