// Stand-in for a CameraX capture result listener.
package core;

public interface ResultListener {
    void onResult(CaptureResult result);
}
