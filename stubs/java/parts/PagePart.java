// Stand-in for AndroidPdfViewer's PagePart: one rendered part of a page, with the order it was cached in.
package parts;

import android.graphics.Bitmap;

public class PagePart {
  public final Bitmap renderedBitmap;
  public final int cacheOrder;

  public PagePart(Bitmap renderedBitmap, int cacheOrder) {
    this.renderedBitmap = renderedBitmap;
    this.cacheOrder = cacheOrder;
  }
}
