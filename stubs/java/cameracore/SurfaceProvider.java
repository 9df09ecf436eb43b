// Stand-in for Preview.SurfaceProvider.
package cameracore;

public interface SurfaceProvider {
    void onSurfaceRequested(SurfaceRequest request);
}
