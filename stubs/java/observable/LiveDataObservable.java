// Stand-in for CameraX's LiveDataObservable: data kept in a LiveData.
package observable;

import androidx.lifecycle.F_2;

public class LiveDataObservable {
    public final F_2 liveData = new F_2();
}
