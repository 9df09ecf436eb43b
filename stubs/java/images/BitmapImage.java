// Stand-in for Fresco's DefaultCloseableStaticBitmap: a decoded bitmap with its rotation and EXIF orientation.
package images;

import android.graphics.Bitmap;

public class BitmapImage extends StaticImage {
  public final Bitmap bitmap;
  public final int rotationAngle;
  public final int exifOrientation;

  public BitmapImage(Bitmap bitmap, int rotationAngle, int exifOrientation) {
    this.bitmap = bitmap;
    this.rotationAngle = rotationAngle;
    this.exifOrientation = exifOrientation;
  }
}
