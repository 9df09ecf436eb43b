// Stand-in for the RuStore push client (RuStorePushClient): whether it was initialised, and its
// token call (getToken()), served by the VK push client SDK (VkPushClient).
package ru.rustore.sdk.pushclient;

import android.content.Context;

import ru.rustore.sdk.core.tasks.Task;

public final class RuStorePushClient {
  public static volatile boolean initialized;

  public static void init(Context context) {
    VkPushClient.instance = new VkPushClient(context.getApplicationContext());
    initialized = true;
  }

  public static Task getToken() {
    if (!initialized) {
      throw new IllegalStateException("RuStorePushClient.init() must be called before accessing its methods.");
    }
    return VkPushClient.instance.getToken();
  }
}
