// Stand-in for the VK push client SDK's client (t = the initialised instance): asks the push
// service on this machine for the app's token.
package If;

import Cf.g_2;
import Cf.l;

import android.content.Context;

import ru.rustore.sdk.universalpush.PushService;

public final class o_2 {
  public static volatile o_2 t;
  private final Context context;

  public o_2(Context context) {
    this.context = context;
  }

  public l getToken() {
    l task = new l();
    g_2 source = new g_2(task);
    try {
      source.setResult(PushService.get(context).token());
    } catch (RuntimeException e) {
      source.setException(e);
    }
    return task;
  }
}
