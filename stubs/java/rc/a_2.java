// Stands in for RxJava 2's io.reactivex.internal.functions.ObjectHelper under its renamed name:
// a(object, message) is requireNonNull.
package rc;

import io.reactivex.internal.functions.ObjectHelper;

public final class a_2 {
    private a_2() {}

    public static <T> T a(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }
}
