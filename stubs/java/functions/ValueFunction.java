// Stand-in for a value mapping.
package functions;

public interface ValueFunction {
    Object transform(Object value);
}
