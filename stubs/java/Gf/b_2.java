// Stand-in for the RuStore push client (RuStorePushClient): whether it was initialised (a), and its
// token call (a()), served by the VK push client SDK (If.o_2).
package Gf;

import Cf.l;

import If.o_2;

import android.content.Context;

public final class b_2 {
  public static volatile boolean a;

  public static void init(Context context) {
    o_2.t = new o_2(context.getApplicationContext());
    a = true;
  }

  public static l a() {
    if (!a) {
      throw new IllegalStateException("RuStorePushClient.init() must be called before accessing its methods.");
    }
    return o_2.t.getToken();
  }
}
