package app.brightness;

import expo.modules.kotlin.Promise;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Gives the Kotlin type for each argument type, chosen by kind. Kinds 2 and 3 both give Promise.
 * Kinds 0 and 4, and any unknown kind, give float.
 */
public final class ClassRefSupplier implements Function0 {
    public static final ClassRefSupplier FLOAT_CLASS = new ClassRefSupplier(0);
    public static final ClassRefSupplier INT_CLASS = new ClassRefSupplier(1);
    public static final ClassRefSupplier PERMISSION_CLASS = new ClassRefSupplier(2);
    public static final ClassRefSupplier PERMISSION_CLASS_ALT = new ClassRefSupplier(3);
    public static final ClassRefSupplier FLOAT_CLASS_ALT = new ClassRefSupplier(4);

    public final int kind;

    public ClassRefSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return Reflection.typeOf(float.class);
            case 1: return Reflection.typeOf(int.class);
            case 2: return Reflection.typeOf(Promise.class);
            case 3: return Reflection.typeOf(Promise.class);
            default: return Reflection.typeOf(float.class);
        }
    }
}
