package app.module;

import Tc.s_2;

import expo.modules.kotlin.Promise;

import kotlin.jvm.functions.Function0;

public final class PushClassProvider implements Function0 {

    /**
     * Both instances return the same s_2.c(Promise.class) value; they differ only in kind.
     */
    public static final PushClassProvider PUSH_PROVIDER = new PushClassProvider(0);
    public static final PushClassProvider TOKEN_PROVIDER = new PushClassProvider(1);

    public final int kind;

    public PushClassProvider(int kind) {
        this.kind = kind;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return s_2.c(Promise.class);
            default:
                return s_2.c(Promise.class);
        }
    }
}
