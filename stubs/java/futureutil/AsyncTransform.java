// Stand-in for Guava's AsyncFunction: turns a value into a future.
package futureutil;

import listenable.FutureResult;

public interface AsyncTransform {
    FutureResult apply(Object input) throws Exception;
}
