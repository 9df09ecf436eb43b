// Stand-in for CameraX's TakePictureManager: requests not yet complete.
package imagecapture;

import java.util.ArrayList;

public class TakePictureManager {
    public final ArrayList incompleteRequests = new ArrayList();
}
