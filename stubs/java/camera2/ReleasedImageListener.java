// Stand-in for ImageWriter.OnImageReleasedListener.
package camera2;

import android.media.ImageWriter;

public interface ReleasedImageListener {
    void onImageReleased(ImageWriter writer);
}
