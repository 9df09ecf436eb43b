// Stand-in, under its renamed name, for RxJava 2's io.reactivex.exceptions.Exceptions: a = throwIfFatal.
package G7;

import io.reactivex.exceptions.Exceptions;

public final class T2_2 {
    public static void a(Throwable t) {
        Exceptions.throwIfFatal(t);
    }
}
