// Stand-in for Fresco's EncodedImage: its byte reference and metadata.
package imaging;

import refs.PooledRef;

public class EncodedImageData {
    public final PooledRef byteRef;
    public final Object metadata;

    public EncodedImageData(PooledRef byteRef, Object metadata) {
        this.byteRef = byteRef;
        this.metadata = metadata;
    }
}
