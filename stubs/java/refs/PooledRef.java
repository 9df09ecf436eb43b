// Stand-in for Fresco's CloseableReference: a shared value counted by its open references.
package refs;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicInteger;

public final class PooledRef implements Closeable {
    private final Object value;
    private final AtomicInteger count;
    private boolean closed;

    public PooledRef(Object value) {
        this(value, new AtomicInteger(1));
    }

    private PooledRef(Object value, AtomicInteger count) {
        this.value = value;
        this.count = count;
    }

    public static PooledRef cloneOrNull(PooledRef ref) {
        if (ref == null || ref.closed) {
            return null;
        }
        ref.count.incrementAndGet();
        return new PooledRef(ref.value, ref.count);
    }

    public Object get() {
        if (closed) {
            throw new IllegalStateException("Reference is closed");
        }
        return value;
    }

    @Override
    public void close() {
        if (!closed) {
            closed = true;
            // Reaching zero releases nothing here, whereas Fresco's CloseableReference hands the
            // value to its releaser then.
            count.decrementAndGet();
        }
    }
}
