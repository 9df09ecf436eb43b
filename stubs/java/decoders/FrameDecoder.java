// Stand-in for Fresco's ImageDecoder.
package decoders;

import decoding.DecodeOptions;
import imaging.DecodedImage;
import imaging.EncodedImageData;
import imaging.ImageQuality;

public interface FrameDecoder {
    DecodedImage decodeAnimated(EncodedImageData encodedImage, int length, ImageQuality quality, DecodeOptions options);
}
