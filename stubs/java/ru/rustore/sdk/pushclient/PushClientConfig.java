// Stand-in for the RuStore push client's configuration holder: current is the installed
// configuration, logger its logger.
package ru.rustore.sdk.pushclient;

import com.vk.push.common.Logger;

public class PushClientConfig {
  public static volatile PushClientConfig current;
  public final Logger logger;

  public PushClientConfig(Logger logger) {
    this.logger = logger;
  }
}
