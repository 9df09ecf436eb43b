// Stand-in for a creation scope told of a failure.
package app.listener;

public interface CreateScope {
  void onError(IllegalStateException error);
}
