// Stand-in for the no-op failure task of CameraX's executeSafely (kind 8).
package callbacks;

public final class FallbackTask implements Runnable {
    public FallbackTask(int kind) {
    }

    @Override
    public void run() {
    }
}
