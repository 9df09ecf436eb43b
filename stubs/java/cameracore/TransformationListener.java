// Stand-in for SurfaceRequest.TransformationInfoListener.
package cameracore;

public interface TransformationListener {
    void onTransformationUpdate(TransformationInfo info);
}
