// Stand-in for Fresco's native GIF decoder: the native library is absent, so it only keeps what it is given.
package com.facebook.animated.gif;

import decoding.DecodeOptions;
import java.nio.ByteBuffer;

public class GifImage {
    public final byte[] data;
    public final long nativePointer;
    public final int size;

    private GifImage(byte[] data, long nativePointer, int size) {
        this.data = data;
        this.nativePointer = nativePointer;
        this.size = size;
    }

    public static GifImage a(ByteBuffer buffer, DecodeOptions options) {
        byte[] data = new byte[buffer.remaining()];
        buffer.duplicate().get(data);
        return new GifImage(data, 0, data.length);
    }

    public static GifImage b(long nativePointer, int size, DecodeOptions options) {
        return new GifImage(null, nativePointer, size);
    }
}
