// Stand-in for kotlinx.coroutines' HandlerContext: the Handler it posts to.
package dispatch;

import android.os.Handler;

public class HandlerDispatcher {
  public final Handler handler;

  public HandlerDispatcher(Handler handler) {
    this.handler = handler;
  }
}
