// Stand-in for Guava's AsyncFunction (second name).
package futureutils;

import async.ListenableResult;

public interface AsyncTransform {
    ListenableResult apply(Object input) throws Exception;
}
