// Stand-in for Fresco's AnimatedImageFactoryImpl: the GIF decoder is installed here.
package animated;

import com.facebook.animated.gif.GifImage;
import decoding.DecodeOptions;
import imaging.DecodedImage;
import suppliers.AnimatedUtilSupplier;

public final class AnimatedImageSupport {
    public static Object gifDecoder = GifImage.class;
    public final AnimatedUtilSupplier supplier;

    public AnimatedImageSupport(AnimatedUtilSupplier supplier, Object executor, Object platformBitmapFactory) {
        this.supplier = supplier;
    }

    /**
     * Ignores metadata and options and wraps the image as it is, unlike Fresco's factory, which
     * uses the options to build the animated result.
     */
    public static DecodedImage createImage(Object metadata, DecodeOptions options, GifImage image) {
        return new DecodedImage(image);
    }
}
