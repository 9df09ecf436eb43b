/*
 * Holds a mutex, an ordered map, an ordered set and a volatile closed flag, and offers a static
 * helper that closes a resource through Closeables.
 */
package camera.closer;

import app.callbacks.Closeables;

import sync.Mutex;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class SessionCloser {
    public final Mutex mutex = new Mutex();
    public final LinkedHashMap entries = new LinkedHashMap<>();
    public final LinkedHashSet pending = new LinkedHashSet<>();
    public volatile boolean closed;

    /** Closes the given resource, wrapping any failure in a RuntimeException. */
    public static void closeQuietly(AutoCloseable closeable) {
        // A null resource is skipped without error or call.
        if (closeable != null) {
            try {
                Closeables.close(closeable);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
