// Stand-in for the push SDK's IPC client: its context and logger.
package app.ipc;

import android.content.Context;

import com.vk.push.common.Logger;

public class IPCClient {
  public final Context context;
  public final Logger logger;

  public IPCClient(Context context, Logger logger) {
    this.context = context;
    this.logger = logger;
  }
}
