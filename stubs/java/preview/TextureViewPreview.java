// Stand-in for CameraX's TextureViewImplementation: its surface request.
package preview;

import cameracore.SurfaceRequest;

public class TextureViewPreview {
    public final SurfaceRequest request;

    public TextureViewPreview(SurfaceRequest request) {
        this.request = request;
    }
}
