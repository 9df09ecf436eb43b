// Stand-in for Expo's Promise of a legacy module.
package bridge;

public interface ModulePromise {
  void resolve(Object value);

  void reject(String code, String message, Throwable cause);
}
