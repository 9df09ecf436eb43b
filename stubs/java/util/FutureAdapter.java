// Stand-in for androidx.concurrent's CallbackToFutureAdapter.getFuture.
package util;

import concurrent.ListenableResult;
import futures.Completer;
import futures.Resolver;

public final class FutureAdapter {
  private FutureAdapter() {
  }

  public static ListenableResult<Object> getFuture(Resolver resolver) {
    Completer<Object> completer = new Completer<>();
    try {
      resolver.attachCompleter(completer);
    } catch (Exception e) {
      completer.setException(e);
    }
    return completer;
  }
}
