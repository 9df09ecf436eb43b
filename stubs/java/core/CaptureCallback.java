// Stand-in for expo-camera's image capture callback: the promise and options of one takePicture call.
package core;

public class CaptureCallback {
    public Object promise;
    public Object options;
    public Object cacheDirectory;
    public Object view;
    public Object context;
    public boolean released;

    public void release() {
        released = true;
    }
}
