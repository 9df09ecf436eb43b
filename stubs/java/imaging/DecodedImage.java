// Stand-in for Fresco's CloseableImage.
package imaging;

public class DecodedImage {
    public final Object image;

    public DecodedImage(Object image) {
        this.image = image;
    }
}
