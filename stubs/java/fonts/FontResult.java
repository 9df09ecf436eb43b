// Stand-in for Compose UI's TypefaceResult: a loaded typeface, cacheable once one was found.
package fonts;

import android.graphics.Typeface;

public final class FontResult {
  public final Object value;
  public final boolean cacheable;

  public FontResult(Typeface typeface) {
    value = typeface;
    cacheable = typeface != null;
  }
}
