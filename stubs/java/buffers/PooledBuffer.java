// Stand-in for Fresco's PooledByteBuffer.
package buffers;

import java.nio.ByteBuffer;

public interface PooledBuffer {
    ByteBuffer getByteBuffer();

    long getNativePointer();

    int size();
}
