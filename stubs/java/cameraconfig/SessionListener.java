// Stand-in for a listener of session configs.
package cameraconfig;

public interface SessionListener {
    void onSession(SessionConfig config);
}
