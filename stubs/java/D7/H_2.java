// Stand-in, under its renamed name, for RxJava 2's io.reactivex.plugins.RxJavaPlugins: b = onError.
package D7;

import io.reactivex.plugins.RxJavaPlugins;

public final class H_2 {
    public static void b(Throwable t) {
        RxJavaPlugins.onError(t);
    }
}
