// Stand-in for androidx MediatorLiveData: its sources and active observer count; a value one of its
// sources sends becomes its value.
package mediator;

import androidx.lifecycle.MutableLiveData;
import collections.LinkedEntryMap;
import input.InputSession;

public class MediatorData extends MutableLiveData implements InputSession {
    public final LinkedEntryMap sources = new LinkedEntryMap();
    public int activeCount;

    @Override
    public void send(Object value) {
        setValue(value);
    }
}
