// Stand-in for CameraX's ImageProxy.PlaneProxy.
package core;

import java.nio.ByteBuffer;

public interface ImagePlane {
    ByteBuffer getBuffer();
}
