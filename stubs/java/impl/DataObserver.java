// Stand-in for CameraX's Observable.Observer.
package impl;

public interface DataObserver {
    void onNewData(Object value);

    void onError(Throwable error);
}
