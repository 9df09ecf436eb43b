// Stand-in for Kotlin's Unit as Expo's JNI functions return it.
package runtime;

public final class NoValue {
    public static final NoValue INSTANCE = new NoValue();

    private NoValue() {
    }
}
