/*
 * A no-argument function that returns the Kotlin KType for String. The two shared instances differ
 * only in kind, and both kinds return the same Reflection.typeOf(String.class) result.
 */
package keepawake;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

public final class StringClassProvider implements Function0 {

    public static final StringClassProvider stringType = new StringClassProvider(0);
    public static final StringClassProvider stringTypeAlt = new StringClassProvider(1);
    public final int kind;

    public StringClassProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Reflection.typeOf(String.class);
            default:
                return Reflection.typeOf(String.class);
        }
    }
}
