// Stand-in for Expo's Promise as expo-camera's capture callback uses it.
package modules;

public interface Promise {
    void resolve(Object value);

    void reject(Throwable error);
}
