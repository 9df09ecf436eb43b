// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Resolver.
package futures;

public interface Resolver {
  Object attachCompleter(Completer<?> completer) throws Exception;
}
