// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer (as the video encoder callback names it).
package completion;

import futures.Completer;

public class ResultCompleter extends Completer<Object> {
}
