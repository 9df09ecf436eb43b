// Stand-in for a CameraX camera event.
package core;

public interface CaptureEvent {
}
