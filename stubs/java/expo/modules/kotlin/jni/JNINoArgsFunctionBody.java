// Stand-in for Expo's JNI function body without arguments.
package expo.modules.kotlin.jni;

public interface JNINoArgsFunctionBody {
    Object invoke();
}
