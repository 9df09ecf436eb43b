// Stand-in for CameraX's capture pipeline: its processing handle, null until ready.
package imagecapture;

import com.facebook.react.devsupport.A_2;

public class CapturePipeline {
    public A_2 handle;
}
