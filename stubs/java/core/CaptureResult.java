// Stand-in for a CameraX capture result.
package core;

public interface CaptureResult {
}
