// Stand-in for ResourcesCompat.FontCallback.
package fonts;

import android.graphics.Typeface;

/**
 * Has no failure callback, unlike ResourcesCompat.FontCallback, which also declares
 * onFontRetrievalFailed.
 */
public interface FontCallback {
    void onFontRetrieved(Typeface typeface);
}
