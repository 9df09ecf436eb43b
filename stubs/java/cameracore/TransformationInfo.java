// Stand-in for SurfaceRequest.TransformationInfo.
package cameracore;

public final class TransformationInfo {
    public final boolean yuvOutput;

    public TransformationInfo(boolean yuvOutput) {
        this.yuvOutput = yuvOutput;
    }
}
