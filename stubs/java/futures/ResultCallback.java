// Stand-in for CameraX's ProcessCameraProvider configure / shutdown callbacks.
package futures;

public interface ResultCallback {
  void configure(Object runConfiguration);

  void shutdownCamera(Throwable cause);
}
