// Stand-in for Fresco's DrawableFactory.
package drawable;

import android.graphics.drawable.Drawable;
import images.DecodedImage;

public interface DrawableSource {
  boolean select(DecodedImage image);

  Drawable loadDrawable(DecodedImage image);
}
