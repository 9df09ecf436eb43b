// Stand-in for ImageReaderProxy.OnImageAvailableListener.
package capture;

public interface ImageAvailableListener {
    void onImageCaptured(ImageReaderHandle reader);
}
