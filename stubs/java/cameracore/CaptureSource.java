// Stand-in for a camera that delivers capture results.
package cameracore;

public interface CaptureSource {
}
