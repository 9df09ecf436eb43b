/*
 * A shared no-argument function that builds a new UriMatcher on each call, with the root code set
 * to -1, the value of UriMatcher.NO_MATCH.
 */
package deviceid;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.UriMatcher;

public final class UriMatcherFactory extends Lambda implements Function0 {

    public static final UriMatcherFactory INSTANCE = new UriMatcherFactory(0);

    @Override
    public final Object invoke() {
        return new UriMatcher(-1);
    }

    public UriMatcherFactory(int arity) {
        super(arity);
    }
}
