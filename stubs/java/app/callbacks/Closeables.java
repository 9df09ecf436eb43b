// Stand-in for the closing helper of androidx lifecycle's ViewModel closeables.
package app.callbacks;

public final class Closeables {
    public static void close(AutoCloseable closeable) throws Exception {
        closeable.close();
    }
}
