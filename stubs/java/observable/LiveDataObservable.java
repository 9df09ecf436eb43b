// Stand-in for CameraX's LiveDataObservable: data kept in a LiveData.
package observable;

import androidx.lifecycle.MutableLiveData;

public class LiveDataObservable {
    public final MutableLiveData liveData = new MutableLiveData();
}
