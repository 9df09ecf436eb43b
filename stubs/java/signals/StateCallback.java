// Stand-in for a state callback.
package signals;

public interface StateCallback {
}
