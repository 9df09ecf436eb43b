// Stand-in for CallbackToFutureAdapter.Resolver (second name).
package futures;

public interface FutureResolver {
    Object handleCallback(FutureCompleter completer) throws Exception;
}
