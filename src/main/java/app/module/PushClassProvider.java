package app.module;

import Tc.s_2;

import Va.p_2;

import Sc.a_2;

public final class PushClassProvider implements a_2 {

    /**
     * Both instances return the same s_2.c(p_2.class) value; they differ only in kind.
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
                return s_2.c(p_2.class);
            default:
                return s_2.c(p_2.class);
        }
    }
}
