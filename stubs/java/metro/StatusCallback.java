// Stand-in for React Native's PackagerStatusCallback.
package metro;

public interface StatusCallback {
    void onStatus(boolean running);
}
