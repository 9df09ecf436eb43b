// Stand-in for Fresco's CloseableImage.
package images;

public class DecodedImage {
}
