// Stand-in for CameraX's ZslControlImpl: a ring buffer of the latest images, closing the oldest when full.
package camera2;

import camera.CapturedImage;
import java.util.ArrayDeque;

public class ZslController {
    public final ImageBuffer imageBuffer = new ImageBuffer(3);

    public static final class ImageBuffer {
        public final ArrayDeque<CapturedImage> images = new ArrayDeque<>();
        private final int capacity;

        public ImageBuffer(int capacity) {
            this.capacity = capacity;
        }

        public synchronized void enqueue(CapturedImage image) {
            if (images.size() >= capacity) {
                images.removeFirst().close();
            }
            images.addLast(image);
        }
    }
}
