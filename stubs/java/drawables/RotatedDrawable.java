// Stand-in for Fresco's OrientedDrawable: draws its drawable turned by the rotation angle.
package drawables;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

public class RotatedDrawable extends DrawableWrapper {
  public final int rotationAngle;
  public final int exifOrientation;

  public RotatedDrawable(Drawable drawable, int rotationAngle, int exifOrientation) {
    super(drawable);
    this.rotationAngle = rotationAngle;
    this.exifOrientation = exifOrientation;
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    int save = canvas.save();
    // exifOrientation is ignored; Fresco's OrientedDrawable also mirrors flipped EXIF
    // orientations.
    canvas.rotate(rotationAngle, bounds.exactCenterX(), bounds.exactCenterY());
    super.draw(canvas);
    canvas.restoreToCount(save);
  }
}
