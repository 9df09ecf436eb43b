// Stand-in, under its renamed name, for RxJava 2's io.reactivex.internal.functions.ObjectHelper:
// a = requireNonNull.
package rc;

import io.reactivex.internal.functions.ObjectHelper;

public final class a_2 {
    public static <T> T a(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }
}
