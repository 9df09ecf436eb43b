/*
 * Function0 whose invoke yields the KType of Promise from Reflection.typeOf, whatever its kind.
 */
package app.module;

import kotlin.jvm.internal.Reflection;

import expo.modules.kotlin.Promise;

import kotlin.jvm.functions.Function0;

public final class PushClassProvider implements Function0 {

    /**
     * Both instances return the same Reflection.typeOf(Promise.class) value; they differ only in kind.
     */
    public static final PushClassProvider PUSH_PROVIDER = new PushClassProvider(0);
    public static final PushClassProvider TOKEN_PROVIDER = new PushClassProvider(1);

    /**
     * Selects the switch branch in invoke; kind 0 and every other value produce the same Promise
     * type.
     */
    public final int kind;

    public PushClassProvider(int kind) {
        this.kind = kind;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Reflection.typeOf(Promise.class);
            default:
                return Reflection.typeOf(Promise.class);
        }
    }
}
