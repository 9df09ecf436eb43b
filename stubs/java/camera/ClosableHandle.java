// Stand-in for something to close.
package camera;

public interface ClosableHandle {
    void close();
}
