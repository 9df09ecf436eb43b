// Stand-in for a CameraX capture session state event.
package session;

public interface SessionEvent {
}
