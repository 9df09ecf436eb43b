// Stand-in for Fresco's ImageDecodeOptions.
package decoding;

import android.graphics.Bitmap;

public class DecodeOptions {
    public final Bitmap.Config bitmapConfig;

    public DecodeOptions(Bitmap.Config bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
    }
}
