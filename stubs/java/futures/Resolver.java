// Stand-in for CallbackToFutureAdapter.Resolver: hands a completer to the work and labels the future.
package futures;

public interface Resolver {
    Object attachCompleter(Completer completer) throws Exception;
}
