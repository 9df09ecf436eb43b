// Stand-in for Fresco's CloseableStaticBitmap.
package images;

public class StaticImage extends DecodedImage {
}
